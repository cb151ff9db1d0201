// Stand-in for the game's bow power enchantment: goes on bows, its cost window, up to level 5.
package __i.__s.__a;

import game.core.enchantment.Enchantment;
import game.core.enchantment.EnchantmentType;
import game.core.util.ResourceLocation;

public class PowerEnchantment extends Enchantment {
    public PowerEnchantment(int id, ResourceLocation key, int weight) {
        super(id, key, weight, EnchantmentType.BOW);
        setName("arrowDamage");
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
        return getMinCost(level) + 15;
    }
}
