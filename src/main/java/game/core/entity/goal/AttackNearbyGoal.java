/*
 * Makes a mob in a loaded position, on a rare random check, fix on the nearest horse close by and
 * look at it for a countdown of ticks while flagged as attacking; canUse stores the target that
 * tick reads, and start arms the countdown that canContinueToUse watches.
 */
package game.core.entity.goal;

import game.core.entity.animal.Horse;
import game.core.entity.Mob;

public class AttackNearbyGoal extends BaseGoal {
	private Mob mob;
	private Horse target;
	private int cooldown;

	public AttackNearbyGoal(Mob mob) {
		this.mob = mob;
		setFlags(3);
	}

	@Override
	public boolean canUse() {
		if (!mob.level.isLoaded(new game.core.util.BlockPos(mob))) {
			return false;
		}
		// only starts on a rare random tick
		if (mob.random().nextInt(8000) != 0) {
			return false;
		}
		// The box grows 6 blocks each way horizontally and 2 vertically; a null result keeps the
		// goal from starting.
		target = (Horse)mob.level.nearest(Horse.class, mob.getBoundingBox().inflate(6.0, 2.0, 6.0), mob);
		if (target != null) {
			return true;
		}
		return false;
	}
	
	@Override
	public boolean canContinueToUse() {
		if (cooldown > 0) {
			return true;
		}
		return false;
	}

	@Override
	public void start() {
		cooldown = 400;
		mob.setAttacking(true);
	}
	
	@Override
	public void stop() {
		mob.setAttacking(false);
		target = null;
	}

	@Override
	public void tick() {
		mob.getLookControl().setLookAt(target, 30.0F, 30.0F);
		cooldown--;
	}
}
