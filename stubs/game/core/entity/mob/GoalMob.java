// Stand-in: the villager's base (game.world.entity.mob.Mob) under ItemTargetGoal's name: its no-action time
// is its age, negative while it is a child.
package game.core.entity.mob;

import game.core.world.World;

public abstract class GoalMob extends game.core.entity.AgeableMob {
    public GoalMob(World world) {
        super(world);
    }

    public int getNoActionTime() {
        return getAge();
    }
}
