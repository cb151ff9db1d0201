// Stand-in for the game's loot bonus enchantments (looting, fortune, luck of the sea): its cost window, up to level 3 on the type given.
package __i.__s.__a;

import game.core.enchantment.Enchantment;
import game.core.enchantment.EnchantmentType;
import game.core.util.ResourceLocation;

public class LootBonusEnchantment extends Enchantment {
    public LootBonusEnchantment(int id, ResourceLocation key, int weight, EnchantmentType type) {
        super(id, key, weight, type);
        setName(type == EnchantmentType.DIGGER ? "lootBonusDigger" : type == EnchantmentType.FISHING_ROD ? "lootBonusFishing" : "lootBonus");
    }

    @Override
    public int getMaxLevel() {
        return 3;
    }

    @Override
    public int getMinCost(int level) {
        return 15 + (level - 1) * 9;
    }

    @Override
    public int getMaxCost(int level) {
        return super.getMinCost(level) + 50;
    }
}
