// Stand-in for the game's test that a block state is of one block.
package client.game.block.state.pattern;

import com.google.common.base.Predicate;
import game.core.block.Block;
import game.core.block.state.BlockState;

public class BlockStateMatcher implements Predicate<BlockState> {
    private final Block block;

    private BlockStateMatcher(Block block) {
        this.block = block;
    }

    public static BlockStateMatcher forBlock(Block block) {
        return new BlockStateMatcher(block);
    }

    @Override
    public boolean apply(BlockState state) {
        return state != null && state.getBlock() == block;
    }
}
