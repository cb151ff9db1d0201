// Stand-in for the game's targeting conditions: whether a mob may attack a target (another
// living entity, alive, within the mob's follow range).
package client.game.core;

import game.base.entity.SharedAttributes;
import game.core.entity.LivingEntity;
import game.core.entity.Mob;

public class TargetingConditions {
    private final LivingEntity target;

    public TargetingConditions(LivingEntity target) {
        this.target = target;
    }

    public boolean test(Mob mob) {
        double range = mob.getAttribute(SharedAttributes.followRange).getValue();
        return target != null && target != mob && target.isAlive() && mob.distanceToSqr(target) <= range * range;
    }
}
