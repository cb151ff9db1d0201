// Stand-in for the game's base of a tile entity that holds an inventory: a named inventory at a
// position in a world, whose block's meta it reads; lockable by the first commit's TileEntityContainerBase.
package game.core.tileentity;

import app.game.tileentity.TileEntityContainerBase;
import game.core.inventory.Inventory;
import game.core.world.World;

public abstract class LockableTile extends TileEntityContainerBase implements Inventory {
    public World getWorld() {
        return this.world;
    }

    /** The meta of the block at the tile's position. */
    public int getBlockMetadata() {
        return this.world.getBlockState(this.pos).getBlock().getMetaFromState(this.world.getBlockState(this.pos));
    }

    public abstract String getName();

    public abstract boolean hasCustomName();

    public abstract int getField(int id);
}
