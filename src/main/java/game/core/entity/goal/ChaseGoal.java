/*
 * Sends a creature toward a random spot near its current target when that target is within range.
 * canUse picks the spot and caches its coordinates for start, which hands them to navigation once;
 * the goal then lasts while navigation runs and the target stays alive and inside range.
 */
package game.core.entity.goal;

import game.core.entity.Creature;
import game.core.entity.LivingEntity;
import game.core.util.Vec3;
import game.core.entity.ai.RandomPos;

public class ChaseGoal extends BaseGoal {
	private Creature creature;
	private LivingEntity target;
	private double targetX;
	private double targetY;
	private double targetZ;
	private double speed;
	private float range;


	public ChaseGoal(Creature creature, double speed, float range) {
		this.creature = creature;
		this.speed = speed;
		this.range = range;
		setFlags(1);
	}
	
	@Override
	public boolean canUse() {
		target = creature.getTarget();
		if (target == null) {
			return false;
		} else if (target.distanceSqr(creature) > range * range) {
			return false;
		} else {
			Vec3 vector = RandomPos.find(creature, 16, 7, new Vec3(target.x, target.y, target.z));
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
	public boolean canContinueToUse() {
		if (creature.getNavigation().isDone()) {
			return false;
		} else if (!target.isAlive()) {
			return false;
		} else if (target.distanceSqr(creature) < range * range) {
			return true;
		}
		return false;
	}

	@Override
	public void stop() {
		target = null;
	}

	@Override
	public void start() {
		creature.getNavigation().moveTo(targetX, targetY, targetZ, speed);
	}
}
