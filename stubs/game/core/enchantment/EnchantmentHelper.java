// Stand-in for the game's enchantment helper: a stack's enchantments, read from its "ench" list
// (each entry an id and a level); the protection that stacks give, the highest level that an
// entity carries, and the hook that tells a hurt entity's enchantments (thorns) of its attacker.
package game.core.enchantment;

import client.game.item.ItemStack;
import game.core.entity.Entity;
import game.core.entity.LivingEntity;
import game.core.nbt.CompoundTag;
import game.core.nbt.ListTag;
import game.core.util.DamageSource;
import game.engine.entity.CreatureAttribute;

import java.util.LinkedHashMap;
import java.util.Map;

public class EnchantmentHelper {
    /** Each enchantment id on the stack, with its level. */
    public static Map<Integer, Integer> getEnchantments(ItemStack stack) {
        Map<Integer, Integer> enchantments = new LinkedHashMap<>();
        if (stack != null && stack.hasTagCompound() && stack.getTagCompound().hasKey("ench")) {
            ListTag list = stack.getTagCompound().getTagList("ench", 10);
            for (int i = 0; i < list.tagCount(); i++) {
                CompoundTag entry = list.getCompoundTagAt(i);
                enchantments.put(entry.getInteger("id"), entry.getInteger("lvl"));
            }
        }
        return enchantments;
    }

    /** The level of that enchantment on the stack; 0 without it. */
    public static int getEnchantmentLevel(int id, ItemStack stack) {
        Integer level = getEnchantments(stack).get(id);
        return level != null ? level : 0;
    }

    public static int getEnchantmentLevel(ItemStack stack, Enchantment enchantment) {
        return getEnchantmentLevel(enchantment.effectId, stack);
    }

    /** Extra attack damage of the stack against that kind of creature: sharpness gives 1.25 a level. */
    public static float getDamageModifier(ItemStack stack, CreatureAttribute attribute) {
        return getEnchantmentLevel(stack, Enchantment.sharpness) * 1.25F;
    }

    /** How much the stacks' enchantments take off damage from the source, summed over every piece. */
    public static int getEnchantmentModifierDamage(ItemStack[] stacks, DamageSource source) {
        int total = 0;
        for (ItemStack stack : stacks) {
            for (Map.Entry<Integer, Integer> entry : getEnchantments(stack).entrySet()) {
                Enchantment enchantment = Enchantment.enchantments[entry.getKey()];
                total += enchantment != null ? enchantment.getProtectionAmount(entry.getValue(), source) : 0;
            }
        }
        return total;
    }

    /** The highest level of that enchantment on any of the stacks; 0 without it. */
    public static int getMaxEnchantmentLevel(int id, Iterable<ItemStack> stacks) {
        int max = 0;
        for (ItemStack stack : stacks) {
            max = Math.max(max, getEnchantmentLevel(id, stack));
        }
        return max;
    }

    /** The first stack that the entity carries with that enchantment; null without one. */
    public static ItemStack getEnchantedItem(Enchantment enchantment, LivingEntity entity) {
        for (ItemStack stack : entity.getInventory()) {
            if (getEnchantmentLevel(stack, enchantment) > 0) {
                return stack;
            }
        }
        return null;
    }

    /** Tells each enchantment that the hurt entity carries who hurt it. */
    public static void applyThornEnchantments(LivingEntity target, Entity attacker) {
        for (ItemStack stack : target.getInventory()) {
            for (Map.Entry<Integer, Integer> entry : getEnchantments(stack).entrySet()) {
                Enchantment enchantment = Enchantment.enchantments[entry.getKey()];
                if (enchantment != null) {
                    enchantment.onDamaged(target, attacker, entry.getValue());
                }
            }
        }
    }
}
