// Stand-in for the game's read-only view of a world's blocks under its most used name; the world
// implements it (BlockGetter is its other name).
package game.core.world;

import game.core.block.state.BlockState;
import game.core.util.BlockPos;

public interface BlockAccess extends BlockGetter {
    default BlockState getState(BlockPos pos) {
        return getBlockState(pos);
    }
}
