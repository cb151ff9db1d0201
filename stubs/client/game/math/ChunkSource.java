// Stand-in for the game's block position under the name the variant biome takes a chunk's corner by: the position,
// and blockAt, the position at an offset from it.
package client.game.math;

import game.core.util.BlockPos;

public class ChunkSource extends BlockPos {
    public ChunkSource(BlockPos pos) {
        super(pos);
    }

    public BlockPos blockAt(int dx, int dy, int dz) {
        return add(dx, dy, dz);
    }
}
