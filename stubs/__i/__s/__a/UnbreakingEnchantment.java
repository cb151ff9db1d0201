// Stand-in for the game's unbreaking enchantment: goes on items that wear, its cost window, up to level 3.
package __i.__s.__a;

import game.core.enchantment.Enchantment;
import game.core.enchantment.EnchantmentType;
import game.core.util.ResourceLocation;

public class UnbreakingEnchantment extends Enchantment {
    public UnbreakingEnchantment(int id, ResourceLocation key, int weight) {
        super(id, key, weight, EnchantmentType.BREAKABLE);
        setName("durability");
    }

    @Override
    public int getMaxLevel() {
        return 3;
    }

    @Override
    public int getMinCost(int level) {
        return 5 + (level - 1) * 8;
    }

    @Override
    public int getMaxCost(int level) {
        return super.getMinCost(level) + 50;
    }
}
