// Stand-in for the game's chunk primer: the blocks of a chunk while a level source generates it.
package game.core.world.chunk;

import client.game.init.Blocks;
import game.core.block.Block;
import game.core.block.state.BlockState;

/** The blocks of a chunk while it is generated: one state number per block, air where none is set. */
public class ChunkPrimer implements client.game.world.chunk.ChunkGen {
    private final char[] data = new char[65536];

    public BlockState getBlockState(int x, int y, int z) {
        BlockState state = Block.REGISTRY.getById(data[x << 12 | z << 8 | y]);
        return state != null ? state : Blocks.AIR.getDefaultState();
    }

    public void setBlockState(int x, int y, int z, BlockState state) {
        data[x << 12 | z << 8 | y] = (char) Block.REGISTRY.getId(state);
    }

    /** Whether the blocks from height section * 16 to 15 above are all air. */
    public boolean isSectionEmpty(int section) {
        for (int column = 0; column < 256; column++) {
            for (int y = section << 4; y < section + 1 << 4; y++) {
                if (data[column << 8 | y] != 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /** getBlockState and setBlockState under the names the cave carver uses. */
    public BlockState getState(int x, int y, int z) {
        return getBlockState(x, y, z);
    }

    public void setState(int x, int y, int z, BlockState state) {
        setBlockState(x, y, z, state);
    }
}
