// Stand-in for the game's efficiency enchantment: goes on digging tools, its cost window, up to level 5.
package __i.__s.__a;

import game.core.enchantment.Enchantment;
import game.core.enchantment.EnchantmentType;
import game.core.util.ResourceLocation;

public class EfficiencyEnchantment extends Enchantment {
    public EfficiencyEnchantment(int id, ResourceLocation key, int weight) {
        super(id, key, weight, EnchantmentType.DIGGER);
        setName("digging");
    }

    @Override
    public int getMaxLevel() {
        return 5;
    }

    @Override
    public int getMinCost(int level) {
        return 1 + (level - 1) * 10;
    }

    @Override
    public int getMaxCost(int level) {
        return super.getMinCost(level) + 50;
    }
}
