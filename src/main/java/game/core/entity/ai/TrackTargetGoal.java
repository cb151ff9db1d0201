/*
 * Controls an ExplodingMob's fuse state. The goal starts when the fuse is already positive or the
 * target is within 3 blocks, and then it halts navigation. It keeps the target captured at start,
 * so it does not follow later target changes.
 */
package game.core.entity.ai;

import game.core.entity.LivingEntity;
import game.core.entity.monster.ExplodingMob;

public class TrackTargetGoal extends Goal {
	ExplodingMob mob;
	LivingEntity goalTarget;
	
	public TrackTargetGoal(ExplodingMob mob) {
		this.mob = mob;
		setControlFlags(1);
	}
	
	@Override
	public boolean canStart() {
		LivingEntity currentTarget = mob.getTarget();
		return mob.getFuseState() > 0 ||
				currentTarget != null && mob.distanceSqToEntity(currentTarget) < 9.0;
	}
	
	@Override
	public void start() {
		mob.getNavigation().stop();
		goalTarget = mob.getTarget();
	}
	
	@Override
	public void stop() {
		goalTarget = null;
	}
	
	@Override
	public void tick() {
		// The fuse is set to 1 only if that target is within 7 blocks (squared distance 49) and
		// visible. In every other case it is set to -1.
		if (goalTarget == null) {
			mob.setFuseState(-1);
		} else if (mob.distanceSqToEntity(goalTarget) > 49.0) {
			mob.setFuseState(-1);
		} else if (!mob.getSenses().canSee(goalTarget)) {
			mob.setFuseState(-1);
		} else {
			mob.setFuseState(1);
		}
	}
}
