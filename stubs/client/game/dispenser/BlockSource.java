// Stand-in for the game's view of a dispenser in the world: where it is, its block data and tile entity.
package client.game.dispenser;

import game.core.util.BlockPos;
import game.core.world.World;

public interface BlockSource extends Position {
    World getWorld();

    BlockPos getBlockPos();

    int getBlockMetadata();

    /** The dispenser's tile entity (its inventory). */
    default app.game.tileentity.TileEntity getBlockTileEntity() {
        return getWorld().getTileEntity(getBlockPos());
    }

    /** getBlockMetadata's other name. */
    default int getBlockData() {
        return getBlockMetadata();
    }

    default double getX() {
        return getBlockPos().getX() + 0.5D;
    }

    default double getY() {
        return getBlockPos().getY() + 0.5D;
    }

    default double getZ() {
        return getBlockPos().getZ() + 0.5D;
    }
}
