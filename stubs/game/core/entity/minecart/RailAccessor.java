// Stand-in for the game's rail access of a mover: the block state at a position.
package game.core.entity.minecart;

import game.core.block.state.BlockState;
import game.core.util.BlockPos;

public interface RailAccessor {
    BlockState getState(BlockPos pos);
}
