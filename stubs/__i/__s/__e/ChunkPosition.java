// Stand-in for the game's chunk position under the name the stronghold uses: the first commit's
// ChunkPos, with its centre block under the name getCenterBlock.
package __i.__s.__e;

import client.game.world.ChunkPos;
import game.core.util.BlockPos;

public class ChunkPosition extends ChunkPos {
    public ChunkPosition(int x, int z) {
        super(x, z);
    }

    public BlockPos getCenterBlock(int y) {
        return centerAt(y);
    }
}
