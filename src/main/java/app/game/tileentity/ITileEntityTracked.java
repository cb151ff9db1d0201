package app.game.tileentity;

import app.game.inventory.Inventory;
import app.game.world.World;

/**
 * An inventory that also reports its world and position as doubles.
 */
public interface ITileEntityTracked extends Inventory {

    World getWorld();

    double getXPos();

    double getYPos();

    double getZPos();
}
