// Stand-in for the game's region cache of a section build: the world's blocks and tile entities in a box.
package game.core.client.renderer;

import app.game.tileentity.TileEntity;
import game.core.block.material.Material;
import game.core.block.state.BlockState;
import game.core.util.BlockPos;
import game.core.world.World;

public class RegionCache {
    public final World world;
    private final BlockPos from;
    private final BlockPos to;

    public RegionCache(World world, BlockPos from, BlockPos to, int lod) {
        this.world = world;
        this.from = from;
        this.to = to;
    }

    /** Nothing but air in the box. */
    public boolean isEmpty() {
        for (BlockPos pos : BlockPos.getAllInBox(from, to)) {
            if (world.getBlockState(pos).getBlock().getMaterial() != Material.AIR) {
                return false;
            }
        }
        return true;
    }

    public BlockState getBlockState(BlockPos pos) {
        return world.getBlockState(new BlockPos(pos.getX(), pos.getY(), pos.getZ()));
    }

    public TileEntity getTileEntity(BlockPos pos) {
        return world.getTileEntity(pos);
    }
}
