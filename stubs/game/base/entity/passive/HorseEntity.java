// Stand-in for the game's horse: a mob that a player rides.
package game.base.entity.passive;

import game.core.entity.Mob;
import game.core.world.World;

public class HorseEntity extends Mob {
    public HorseEntity(World world) {
        super(world, "EntityHorse");
    }
}
