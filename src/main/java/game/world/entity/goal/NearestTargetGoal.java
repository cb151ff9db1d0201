/*
 * Builds a TargetGoal from the creature, target type and two floats, and sets flags 0x1 and 0x2.
 */
package game.world.entity.goal;

import game.world.entity.Creature;
import game.world.entity.Entity;

public class NearestTargetGoal extends TargetGoal {

    public NearestTargetGoal(Creature mob, Class<? extends Entity> targetType, float distance, float extra) {
        super(mob, targetType, distance, extra);
        setFlags(0x1 | 0x2);
    }
}
