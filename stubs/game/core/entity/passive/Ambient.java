// Stand-in for the game's ambient mob base (the AMBIENT creature type's class).
package game.core.entity.passive;

import game.core.entity.Mob;
import game.core.world.World;

public abstract class Ambient extends Mob {
    public Ambient(World world) {
        super(world);
    }
}
