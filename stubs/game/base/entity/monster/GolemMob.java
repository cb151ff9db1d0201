// Stand-in for the game's golem base: a creature that is kept in its world (never despawned).
package game.base.entity.monster;

import game.core.entity.Creature;
import game.core.world.World;

public class GolemMob extends Creature {
    public GolemMob(World world) {
        super(world);
        this.entityName = getClass().getSimpleName();
        persistent = true;
    }
}
