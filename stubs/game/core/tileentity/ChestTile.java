// Stand-in for the game's chest tile entity with an inventory. The stand-in's chests keep none (the
// first commit's TileEntityChest, not in the build, holds only the lid), so none is ever made.
package game.core.tileentity;

import app.game.tileentity.TileEntity;
import game.core.inventory.Inventory;

public abstract class ChestTile extends TileEntity implements Inventory {
}
