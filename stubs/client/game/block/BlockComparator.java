// Stand-in for the game's BlockComparator type, under which the Blocks constants hold that block.
// It keeps a TileEntityComparator whose signal is the strongest comparator input of the blocks
// beside it (the stand-in comparator has no facing), read again when a neighbour changes.
package client.game.block;

import app.game.tileentity.TileEntityComparator;
import game.core.block.Block;
import game.core.block.material.Material;
import game.core.block.state.BlockState;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;

public class BlockComparator extends Block {
    public BlockComparator(Material material) {
        super(material);
    }

    @Override
    public boolean hasTileEntity() {
        return true;
    }

    @Override
    public void onBlockAdded(World world, BlockPos pos, BlockState state) {
        world.setTileEntity(pos, new TileEntityComparator());
        super.onBlockAdded(world, pos, state);
    }

    @Override
    public void neighborChanged(World world, BlockPos pos, BlockState state, Block neighbor) {
        super.neighborChanged(world, pos, state, neighbor);
        if (world.getTileEntity(pos) instanceof TileEntityComparator comparator) {
            // The game's comparator reads only the block behind it (and, through a solid block,
            // the one behind that), and it compares its side inputs with that signal or subtracts
            // them from it.
            int signal = 0;
            for (Direction facing : Direction.Plane.HORIZONTAL) {
                Block side = world.getBlockState(pos.offset(facing)).getBlock();
                if (side.hasComparatorInputOverride()) {
                    signal = Math.max(signal, side.getComparatorInputOverride(world, pos.offset(facing)));
                }
            }
            comparator.setSignal(signal);
        }
    }
}
