// Stand-in for the game's aqua affinity enchantment: goes on helmets, its cost window, up to level 1.
package __i.__s.__a;

import game.core.enchantment.Enchantment;
import game.core.enchantment.EnchantmentType;
import game.core.util.ResourceLocation;

public class AquaAffinityEnchantment extends Enchantment {
    public AquaAffinityEnchantment(int id, ResourceLocation key, int weight) {
        super(id, key, weight, EnchantmentType.ARMOR_HEAD);
        setName("waterWorker");
    }

    @Override
    public int getMaxLevel() {
        return 1;
    }

    @Override
    public int getMinCost(int level) {
        return 1;
    }

    @Override
    public int getMaxCost(int level) {
        return getMinCost(level) + 40;
    }
}
