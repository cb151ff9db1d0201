/*
 * Makes an entity emit particles for a short burst in one random horizontal direction. Each canUse
 * check succeeds with a 2% chance. start picks an angle and a count of 20 to 39, and each tick
 * decrements the count and spawns a particle one block out at eye height.
 */
package __i.__s.__z.__mb;

import game.core.entity.Entity;
import game.core.entity.ai.Goal;

public class SpawnParticlesGoal extends Goal {

	private Entity mob;
	private double dirX;
	private double dirZ;
	private int ticks;
	
	public SpawnParticlesGoal(Entity mob) {
		this.mob = mob;
		setFlags(3);
	}
	
    @Override
	public boolean canUse() {
    	return mob.getRandom().nextFloat() < 0.02f;
    }

    @Override
	public boolean canContinueToUse() {
    	return ticks >= 0;
    }
    
    @Override
    public void start() {
    	double dir = Math.PI * 2.0 * mob.getRandom().nextDouble();
    	dirX = Math.cos(dir);
    	dirZ = Math.sin(dir);
    	ticks = 20 + mob.getRandom().nextInt(20);
    }
    
    @Override
    public void tick() {
		ticks--;
		mob.getLevel().addParticle(mob.x + dirX, mob.y + mob.getEyeHeight(), mob.z + dirZ, 10.0f, mob.getParticleOptions());
    }

}
