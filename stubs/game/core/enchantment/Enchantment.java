// Stand-in for the game's enchantment base under the names that its enchantments (protection, thorns,
// knockback, depth strider, respiration) use: the first commit's Enchantments holds the one list (by id
// and name), the weight, the cost window and the hooks; these are its other names.
package game.core.enchantment;

import __i.__s.__a.Enchantments;
import client.game.item.ItemStack;
import game.core.entity.Entity;
import game.core.entity.LivingEntity;
import game.core.util.ResourceLocation;

public class Enchantment extends Enchantments {
    public Enchantment(int id, ResourceLocation key, int weight, EnchantmentType type) {
        super(id, key, weight, type);
    }

    public String getName() {
        return super.getTranslationKey();
    }

    @Override
    public String getTranslationKey() {
        return getName();
    }

    @Override
    public int getMinCost(int level) {
        return getMinEnchantability(level);
    }

    @Override
    public int getMaxCost(int level) {
        return getMaxEnchantability(level);
    }

    public int getMinEnchantability(int level) {
        return minEnchantability(level);
    }

    public int getMaxEnchantability(int level) {
        return maxEnchantability(level);
    }

    public int minEnchantability(int level) {
        return super.getMinCost(level);
    }

    public int maxEnchantability(int level) {
        return super.getMaxCost(level);
    }

    @Override
    public int getMaxLevel() {
        return getSlotCount();
    }

    public int getSlotCount() {
        return super.getMaxLevel();
    }

    @Override
    public boolean isCompatible(Enchantments other) {
        return isCompatibleWith((Enchantment) other);
    }

    public boolean isCompatibleWith(Enchantment other) {
        return super.isCompatible(other);
    }

    @Override
    public boolean canApply(ItemStack stack) {
        return canApplyTo(stack);
    }

    public boolean canApplyTo(ItemStack stack) {
        return super.canApply(stack);
    }

    @Override
    public void onUserHurt(LivingEntity user, Entity attacker, int level) {
        onDamaged(user, attacker, level);
    }

    /** Called for each enchantment that a living entity carries when an attacker hurts it. */
    public void onDamaged(LivingEntity target, Entity attacker, int level) {
    }
}
