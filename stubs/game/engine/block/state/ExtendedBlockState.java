// Stand-in for the game's block state that keeps its block's id and its own metadata once worked out (every state of the
// stand-in's block state containers is one).
package game.engine.block.state;

import game.core.block.state.BlockState;

public interface ExtendedBlockState extends BlockState {
    int getStateId();

    int getCachedIndex();
}
