/*
 * Sends a creature to a random nearby position when it has a move target or is stuck: canUse picks
 * the point, start hands the cached coordinates to navigation, and the goal ends when navigation
 * reports done.
 */
package game.core.entity.goal;

import game.core.entity.Creature;
import game.core.util.Vec3;
import game.core.entity.ai.RandomPos;

public class MoveToPosGoal extends BaseGoal {
	private Creature creature;
	protected double speed;
	private double targetX;
	private double targetY;
	private double targetZ;

	public MoveToPosGoal(Creature creature, double speed) {
		this.creature = creature;
		this.speed = speed;
		setFlags(1);
	}
	
	@Override
	public boolean canUse() {
		// Only a creature with neither a move target nor a stuck state is skipped here.
		if (creature.getMoveTarget() == null && !creature.isStuck()) {
			return false;
		} else {
			Vec3 vector = RandomPos.find(creature, 5, 4);
			
			if (vector == null) {
				return false;
			} else {
				targetX = vector.x;
				targetY = vector.y;
				targetZ = vector.z;
				return true;
			}
		}
	}
	
	@Override
	public void start() {
		creature.getNavigation().moveTo(targetX, targetY, targetZ, speed);
	}
	
	@Override
	public boolean canContinueToUse() {
		return !creature.getNavigation().isDone();
	}

}
