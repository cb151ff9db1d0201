// Stand-in for the game's start-up registration: the first commit's bootstrap (EntityBehaviors.init: every
// block, what burns, every item, the stats and the dispense behaviours, once), then the crafting recipes,
// the smelting table and what gives light.
package client.game.init;

import game.core.item.crafting.RecipeManager;
import __i.__s.__m.__t.ItemValueRegistry;

/**
 * Works once: the flag is set before any step, so later calls, or one made during a step, do
 * nothing.
 */
public class Bootstrap {
    private static boolean bootstrapped;

    public static boolean isBootstrapped() {
        return bootstrapped;
    }

    public static void register() {
        if (!bootstrapped) {
            bootstrapped = true;
            app.game.init.EntityBehaviors.init();
            RecipeManager.getInstance();
            ItemValueRegistry.getInstance();
            Blocks.TORCH.setLightLevel(0.9375F);
            Blocks.FIRE.setLightLevel(1.0F);
            Blocks.FLOWING_LAVA.setLightLevel(1.0F);
            Blocks.LAVA.setLightLevel(1.0F);
            Blocks.GLOWSTONE.setLightLevel(1.0F);
            Blocks.LIT_PUMPKIN.setLightLevel(1.0F);
        }
    }
}
