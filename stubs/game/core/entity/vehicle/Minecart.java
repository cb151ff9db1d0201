// Stand-in for the game's minecart: an entity of a cart's size (the stand-in does not run it along rails).
package game.core.entity.vehicle;

import game.core.entity.Entity;
import game.core.world.World;

public class Minecart extends Entity {
    public Minecart(World world) {
        super(world);
        this.width = 0.98F;
        this.height = 0.7F;
    }
}
