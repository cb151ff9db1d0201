// Stand-in: what a world answers for a block position (Level.query): the block state there.
package game.engine.block.lookup;

import game.core.block.state.BlockState;

public interface Lookup {
    BlockState getState();
}
