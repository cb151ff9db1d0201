// Stand-in for the game's door-interaction base under the name that the golem's door goal
// (TimedMeleeAttackGoal) uses: BlockInteractGoal (the first commit's DoorInteractGoal).
package __i.__s.__z.__mb;

import game.core.entity.Mob;

public abstract class MeleeAttackGoal extends game.core.entity.ai.BlockInteractGoal {
    public MeleeAttackGoal(Mob mob) {
        super(mob);
    }
}
