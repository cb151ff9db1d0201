// Stand-in for the game's fire aspect enchantment: goes on swords, its cost window, up to level 2.
package __i.__s.__a;

import game.core.enchantment.Enchantment;
import game.core.enchantment.EnchantmentType;
import game.core.util.ResourceLocation;

public class FireAspectEnchantment extends Enchantment {
    public FireAspectEnchantment(int id, ResourceLocation key, int weight) {
        super(id, key, weight, EnchantmentType.WEAPON);
        setName("fire");
    }

    @Override
    public int getMaxLevel() {
        return 2;
    }

    @Override
    public int getMinCost(int level) {
        return 10 + (level - 1) * 20;
    }

    @Override
    public int getMaxCost(int level) {
        return super.getMinCost(level) + 50;
    }
}
