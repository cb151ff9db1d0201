// Stand-in for the game's hopper contract: an inventory in a world at a point, which pulls items
// from above.
package game.core.tileentity;

import game.core.inventory.Inventory;
import game.core.world.World;

public interface HopperLike extends Inventory {
    World getWorld();

    double getXPos();

    double getYPos();

    double getZPos();
}
