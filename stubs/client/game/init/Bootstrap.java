// Stand-in for the game's start-up registration: creates and registers every block and item once,
// then the crafting recipes and the smelting table, what burns and what gives light.
package client.game.init;

import client.game.item.Item;
import game.core.block.Block;
import game.core.block.FireBlock;
import game.core.item.crafting.RecipeManager;
import __i.__s.__m.__t.ItemValueRegistry;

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
            RecipeManager.getInstance();
            ItemValueRegistry.getInstance();
            FireBlock.registerFlammableBlocks();
            Blocks.TORCH.setLightLevel(0.9375F);
            Blocks.FIRE.setLightLevel(1.0F);
            Blocks.FLOWING_LAVA.setLightLevel(1.0F);
            Blocks.LAVA.setLightLevel(1.0F);
            Blocks.GLOWSTONE.setLightLevel(1.0F);
            Blocks.LIT_PUMPKIN.setLightLevel(1.0F);
        }
    }
}
