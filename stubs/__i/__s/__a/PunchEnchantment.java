// Stand-in for the game's bow punch enchantment: goes on bows, its cost window, up to level 2.
package __i.__s.__a;

import game.core.enchantment.Enchantment;
import game.core.enchantment.EnchantmentType;
import game.core.util.ResourceLocation;

public class PunchEnchantment extends Enchantment {
    public PunchEnchantment(int id, ResourceLocation key, int weight) {
        super(id, key, weight, EnchantmentType.BOW);
        setName("arrowKnockback");
    }

    @Override
    public int getMaxLevel() {
        return 2;
    }

    @Override
    public int getMinCost(int level) {
        return 12 + (level - 1) * 20;
    }

    @Override
    public int getMaxCost(int level) {
        return getMinCost(level) + 25;
    }
}
