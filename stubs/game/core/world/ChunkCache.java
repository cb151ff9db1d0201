// Stand-in for the game's cached region of a world (what a path search reads): the blocks of the level between two corners.
package game.core.world;

import game.core.block.state.BlockState;
import game.core.util.BlockPos;

public class ChunkCache implements BlockAccess {
    private final Level level;

    public ChunkCache(Level level, BlockPos from, BlockPos to, int margin) {
        // The corners and margin are ignored, so every position is read from the whole level. The
        // game's cache only holds the chunks it copied and answers air outside them.
        this.level = level;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return level.getBlockState(pos);
    }
}
