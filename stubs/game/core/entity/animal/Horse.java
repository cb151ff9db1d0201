// Stand-in for the game's horse under the goals' name: the rideable animal that the horse entity is.
package game.core.entity.animal;

import game.core.world.World;

public class Horse extends RideableMob {
    public Horse(World world, String entityName) {
        super(world, entityName);
    }
}
