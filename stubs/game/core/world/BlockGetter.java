// Stand-in for the game's read-only view of the blocks of a world.
package game.core.world;

import game.core.block.state.BlockState;
import game.core.util.BlockPos;

public interface BlockGetter {
    BlockState getBlockState(BlockPos pos);

    /** Whether the block at pos has solid faces. */
    default boolean isSideSolid(BlockPos pos) {
        return getBlockState(pos).getBlock().isSolidBlock();
    }
}
