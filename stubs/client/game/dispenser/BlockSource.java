// Stand-in for the game's view of a dispenser in the world: where it is, its block data and tile entity; it is
// the first commit's dispensing block source (app.game.behavior.Entity) under those names.
package client.game.dispenser;

import game.core.util.BlockPos;
import game.core.world.World;

public interface BlockSource extends Position, app.game.behavior.Entity {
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

    default double x() {
        return getX();
    }

    default double y() {
        return getY();
    }

    default double z() {
        return getZ();
    }

    default World world() {
        return getWorld();
    }

    default BlockPos position() {
        return getBlockPos();
    }

    default int index() {
        return getBlockMetadata();
    }

    @SuppressWarnings("unchecked")
    default <T extends app.game.tileentity.TileEntity> T attachment() {
        return (T) getBlockTileEntity();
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
