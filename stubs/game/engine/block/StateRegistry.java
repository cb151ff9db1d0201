// Stand-in for the game's block registry under the render context's name: a block's id.
package game.engine.block;

import game.core.block.Block;

public class StateRegistry {
    public static int idOf(Block block) {
        return Block.getIdFromBlock(block);
    }
}
