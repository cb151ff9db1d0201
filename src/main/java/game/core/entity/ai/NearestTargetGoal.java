/*
 * Lets a guard mob take its target from its village. It prefers the nearest recorded entity and
 * never picks an ExplodingMob that way. If the recorded entity is unsuitable, the goal tries a
 * nearest-hostile lookup on 1 call in 20. canStart stores the chosen entity in target, and start
 * then applies it.
 */
package game.core.entity.ai;

import game.core.entity.LivingEntity;
import game.core.entity.monster.ExplodingMob;
import game.core.entity.monster.GuardMob;
import game.core.village.Village;

public class NearestTargetGoal extends TargetGoal {
	GuardMob mob;
	LivingEntity target;
	
	public NearestTargetGoal(GuardMob mob) {
		super(mob, false, true);
		this.mob = mob;
		this.setControlFlags(1);
	}
	
	@Override
	public boolean canStart() {
		Village chooser = mob.getVillage();
		if (chooser == null) {
			return false;
		} else {
			target = chooser.findNearestRecorded(mob);
			if (target instanceof ExplodingMob) {
				return false;
			} else if (!isSuitableTarget(target, false)) {
				// occasionally fall back to the second lookup
				if (owner.getRandom().nextInt(20) != 0) {
					return false;
				} else {
					target = chooser.findNearestHostile(mob);
					return isSuitableTarget(target, false);
				}
			} else {
				return true;
			}
		}
	}
	
	@Override
	public void start() {
		mob.setTarget(target);
		super.start();
	}
}
