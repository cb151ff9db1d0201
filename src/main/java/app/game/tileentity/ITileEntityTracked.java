/*
 * Inventory that also reports its world and precise x, y, z position.
 */
package app.game.tileentity;

import game.core.inventory.Inventory;
import game.core.world.World;

public interface ITileEntityTracked extends Inventory {

    World getWorld();

    double getXPos();

    double getYPos();

    double getZPos();
}
