// Stand-in for the game's dispenser in the world as dispense behaviours see it: its world,
// position, block data and tile entity.
package client.game.block;

import app.game.tileentity.TileEntity;
import client.game.dispenser.BlockSource;
import game.core.block.state.BlockState;
import game.core.util.BlockPos;
import game.core.world.World;

/**
 * No centred getX, getY or getZ here, unlike the game's block source.
 */
public class BlockSourceImpl implements BlockSource {
    private final World world;
    private final BlockPos pos;

    public BlockSourceImpl(World world, BlockPos pos) {
        this.world = world;
        this.pos = pos;
    }

    public World getWorld() {
        return world;
    }

    public BlockPos getBlockPos() {
        return pos;
    }

    public int getBlockMetadata() {
        BlockState state = world.getBlockState(pos);
        return state.getBlock().getMetaFromState(state);
    }

    public TileEntity getBlockTileEntity() {
        return world.getTileEntity(pos);
    }
}
