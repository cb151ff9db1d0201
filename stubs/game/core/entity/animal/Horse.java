// Stand-in for the game's horse under the goals' name (the horse).
package game.core.entity.animal;

import game.core.world.World;

public class Horse extends game.base.entity.passive.HorseEntity {
    public Horse(World world) {
        super(world);
    }
}
