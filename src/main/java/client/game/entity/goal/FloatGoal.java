/*
 * Keeps a mob afloat: while it is in water or lava it jumps on about 80% of ticks. The constructor
 * requires GroundPathNavigation and enables floating on it.
 */
package client.game.entity.goal;

import game.core.entity.Mob;
import game.core.entity.ai.Goal;
import client.game.pathfinder.GroundPathNavigation;

public class FloatGoal extends Goal {
	private Mob mob;

	public FloatGoal(Mob mob) {
		this.mob = mob;
		setFlags(4);
		((GroundPathNavigation) mob.getNavigation()).setCanFloat(true);
	}

	@Override
	public boolean canUse() {
		if (!mob.isInWater() && !mob.isInLava()) return false;
		return true;
	}

	@Override
	public void tick() {
		if (mob.getRandom().nextFloat() < 0.8f) {
			mob.getJumpControl().jump();
		}
	}
}
