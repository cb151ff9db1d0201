/*
 * Makes an untamed mob that has a rider walk toward random nearby spots and, at random moments,
 * either tame itself to a riding player or throw the rider off. canStart picks the spot and saves
 * it in the target fields, and start hands it to navigation. The goal keeps running while the mob
 * is untamed, still ridden and not yet at the end of its path.
 */
package game.core.entity.ai;

import game.core.entity.animal.RideableMob;
import game.core.entity.player.Player;
import game.core.util.Vec3;

public class ApproachGoal extends Goal {
	private RideableMob mob;
	private double speed;
	private double targetX;
	private double targetY;
	private double targetZ;
	
	public ApproachGoal(RideableMob mob, double speed) {
		this.mob = mob;
		this.speed = speed;
		setControlFlags(1);
	}
	
	@Override
	public boolean canStart() {
		if (!mob.isTame() && mob.rider != null) {
			Vec3 pos = RandomPos.findRandomTarget(mob, 5, 4);
			if (pos == null) {
				return false;
			} else {
				targetX = pos.x;
				targetY = pos.y;
				targetZ = pos.z;
				return true;
			}
		} else {
			return false;
		}
	}
	
	@Override
	public void start() {
		mob.getNavigation().moveTo(targetX, targetY, targetZ, speed);
	}
	
	@Override
	public boolean shouldContinue() {
		return !mob.isTame() && !mob.getNavigation().isDone() && mob.rider != null;
	}
	
	@Override
	public void tick() {
		// On average once per 50 ticks. A player rider tames the mob with chance temper out of max
		// temper: 30 of 100 gives 30%. Each failed try adds 5 temper first. Riders that are not
		// players are always thrown.
		if (mob.getRandom().nextInt(50) == 0) {
			if (mob.rider instanceof Player) {
				int successes = mob.getTemper();
				int total = mob.getMaxTemper();
				
				if (total > 0 && mob.getRandom().nextInt(total) < successes) {
					mob.tameBy((Player) mob.rider);
					mob.world.setEntityState(mob, (byte) 7);
					return;
				}
				
				mob.addTemper(5);
			}
			
			// throw the rider off
			mob.rider.mountEntity(null);
			mob.rider = null;
			mob.rearUp();
			mob.world.setEntityState(mob, (byte) 6);
		}
	}
}
