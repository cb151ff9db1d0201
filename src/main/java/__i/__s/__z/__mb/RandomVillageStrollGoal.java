/*
 * Sends a living mob on daytime walks to random nearby points that lie inside a village. canUse
 * checks for day, a living mob and a village at the mob's feet, then samples a target with
 * getRandomPos and stores it in the target fields. start reads those fields, so it relies on a
 * successful canUse just before it. The goal runs until the navigation reports it is done.
 */
package __i.__s.__z.__mb;

import game.core.entity.PathfinderMob;
import game.core.entity.ai.Goal;
import game.core.util.BlockPos;
import game.core.util.Vec3;
import game.core.world.Level;
import java.util.Random;

public class RandomVillageStrollGoal extends Goal {

	private PathfinderMob mob;
	private double targetX;
	private double targetY;
	private double targetZ;
	private double speed;
	private Level level;

	public RandomVillageStrollGoal(PathfinderMob mob, double speed) {
		this.mob = mob;
		this.speed = speed;
		this.level = mob.level;
		setFlags(1);
	}
	
    @Override
	public boolean canUse() {
    	if (!level.isDay()) {
			return false;
		}
    	if (!mob.isAlive()) {
			return false;
		}
    	if (!level.isVillage(new BlockPos(mob.x, mob.getBoundingBox().minY, mob.z))) {
			return false;
		}
    	Vec3 v = getRandomPos();
    	if (v == null) {
			return false;
		}
    	targetX = v.x;
    	targetY = v.y;
    	targetZ = v.z;
    	return true;
    }

    @Override
	public boolean canContinueToUse() {
		return !mob.getNavigation().isDone();
	}
    
    @Override
    public void start() {
    	mob.getNavigation().moveTo(targetX, targetY, targetZ, speed);
    }
    
    // Tries up to ten random nearby positions and returns the first suitable one, or null.
    private Vec3 getRandomPos() {
		Random random = mob.getRandom();
		BlockPos origin = new BlockPos(mob.x, mob.getBoundingBox().minY, mob.z);
		for (int i = 0; i < 10; i++) {
			// X and Z offsets span -10 to 9 and Y spans -3 to 2; for example, nextInt(20)
			// returning 15 gives +5.
			BlockPos p2 = origin.offset(random.nextInt(20) - 10, random.nextInt(6) - 3, random.nextInt(20) - 10);
			// A candidate must be in a village and have a non-negative walk target value.
			if (level.isVillage(p2) && mob.getWalkTargetValue(p2) >= 0.0f) {
				return new Vec3(p2.getX(), p2.getY(), p2.getZ());
			}
		}
		return null;
    }
    
}
