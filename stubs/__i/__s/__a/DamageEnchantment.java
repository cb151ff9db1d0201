// Stand-in for the game's damage enchantments on swords, up to level 5: sharpness (kind 0) adds 1.25 a
// level against anything, smite (1) 2.5 a level against the undead, bane of arthropods (2) against arthropods.
package __i.__s.__a;

import game.core.enchantment.Enchantment;
import game.core.enchantment.EnchantmentType;
import game.core.util.ResourceLocation;
import app.client.entity.MobType;

public class DamageEnchantment extends Enchantment {
    private static final String[] NAMES = {"all", "undead", "arthropods"};
    public final int damageType;

    public DamageEnchantment(int id, ResourceLocation key, int weight, int damageType) {
        super(id, key, weight, EnchantmentType.WEAPON);
        this.damageType = damageType;
        setName("damage." + NAMES[damageType]);
    }

    @Override
    public int getMaxLevel() {
        return 5;
    }

    @Override
    public int getMinCost(int level) {
        return (damageType == 0 ? 1 : 5) + (level - 1) * (damageType == 0 ? 11 : 8);
    }

    @Override
    public int getMaxCost(int level) {
        return getMinCost(level) + 20;
    }

    @Override
    public float getDamageBonus(int level, MobType target) {
        return damageType == 0 ? level * 1.25F : damageType == target.ordinal() ? level * 2.5F : 0.0F;
    }

    @Override
    public boolean isCompatibleWith(Enchantment other) {
        return !(other instanceof DamageEnchantment);
    }
}
