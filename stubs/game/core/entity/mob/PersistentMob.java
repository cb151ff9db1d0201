// Stand-in for the game's mob that may be kept in its world for good (persistence required: it
// is never despawned and looks for no target on its own); the zombie's base.
package game.core.entity.mob;

import game.core.entity.Creature;
import game.core.world.World;

public class PersistentMob extends Creature {
    public PersistentMob(World world, String entityName) {
        super(world, entityName);
    }

    public boolean isPersistenceRequired() {
        return persistent;
    }

    public void enablePersistence() {
        persistent = true;
    }
}
