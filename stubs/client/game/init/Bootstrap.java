// Stand-in for the game's start-up registration: creates and registers every block and item once, then what burns.
package client.game.init;

import client.game.item.Item;
import game.core.block.Block;
import game.core.block.FireBlock;

public class Bootstrap {
    private static boolean bootstrapped;

    public static boolean isBootstrapped() {
        return bootstrapped;
    }

    public static void register() {
        if (!bootstrapped) {
            bootstrapped = true;
            Block.registerBlocks();
            Item.registerItems();
            FireBlock.registerFlammableBlocks();
        }
    }
}
