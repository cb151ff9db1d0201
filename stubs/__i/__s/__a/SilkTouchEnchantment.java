// Stand-in for the game's silk touch enchantment: goes on digging tools, its cost window, up to level 1.
package __i.__s.__a;

import game.core.enchantment.Enchantment;
import game.core.enchantment.EnchantmentType;
import game.core.util.ResourceLocation;

public class SilkTouchEnchantment extends Enchantment {
    public SilkTouchEnchantment(int id, ResourceLocation key, int weight) {
        super(id, key, weight, EnchantmentType.DIGGER);
        setName("untouching");
    }

    @Override
    public int getMaxLevel() {
        return 1;
    }

    @Override
    public int getMinCost(int level) {
        return 15;
    }

    @Override
    public int getMaxCost(int level) {
        return super.getMinCost(level) + 50;
    }
}
