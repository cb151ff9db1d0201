// Stand-in for the game's blocks that keep a tile entity: it is made when the block is added and
// removed when the block is broken.
package game.core.block;

import app.game.tileentity.TileEntity;
import game.core.block.material.Material;
import game.core.block.state.BlockState;
import game.core.util.BlockPos;
import game.core.world.World;

import java.util.function.Supplier;

public class TileBlock extends Block {
    private final Supplier<? extends TileEntity> tile;

    public TileBlock(Material material, Supplier<? extends TileEntity> tile) {
        super(material);
        this.tile = tile;
    }

    /** A tile block whose tile entity createNewTileEntity makes. */
    protected TileBlock(Material material) {
        this(material, null);
    }

    /** The tile entity for a block of that meta. */
    public TileEntity createNewTileEntity(World world, int meta) {
        return tile.get();
    }

    @Override
    public boolean hasTileEntity() {
        return true;
    }

    @Override
    public void onBlockAdded(World world, BlockPos pos, BlockState state) {
        world.setTileEntity(pos, this.createNewTileEntity(world, this.getMetaFromState(state)));
        super.onBlockAdded(world, pos, state);
    }

    @Override
    public void breakBlock(World world, BlockPos pos, BlockState state) {
        world.removeTileEntity(pos);
        super.breakBlock(world, pos, state);
    }
}
