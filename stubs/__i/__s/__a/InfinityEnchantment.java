// Stand-in for the game's bow infinity enchantment: goes on bows, its cost window, up to level 1.
package __i.__s.__a;

import game.core.enchantment.Enchantment;
import game.core.enchantment.EnchantmentType;
import game.core.util.ResourceLocation;

public class InfinityEnchantment extends Enchantment {
    public InfinityEnchantment(int id, ResourceLocation key, int weight) {
        super(id, key, weight, EnchantmentType.BOW);
        setName("arrowInfinite");
    }

    @Override
    public int getMaxLevel() {
        return 1;
    }

    @Override
    public int getMinCost(int level) {
        return 20;
    }

    @Override
    public int getMaxCost(int level) {
        return 50;
    }
}
