// Stand-in for the game's block colours by block number: each block's map colour.
package game.core.color;

import game.core.block.Block;

public class BlockColors {
    public static final int[] COLORS = new int[4096];

    static {
        for (int id = 0; id < COLORS.length; id++) {
            Block block = Block.getBlockById(id);
            COLORS[id] = block == null ? 0 : block.getMapColor(block.getDefaultState()).colorValue;
        }
    }
}
