// Stand-in for the game's enchantment helper: a stack's enchantments, read from its "ench" list
// (each entry an id and a level).
package game.core.enchantment;

import client.game.item.ItemStack;
import game.core.entity.player.InventoryPlayer;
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

    /** The highest level of that enchantment on the held item and the armour (0: none, or no inventory). */
    public static int getMaxEnchantmentLevel(int id, InventoryPlayer inventory) {
        int max = 0;
        if (inventory != null) {
            max = getEnchantmentLevel(id, inventory.getCurrentItem());
            for (ItemStack stack : inventory.armorInventory) {
                max = Math.max(max, getEnchantmentLevel(id, stack));
            }
        }
        return max;
    }

    /** How much the stacks' protection takes off damage from the source: (6 + level²) / 3 × 0.75 a piece. */
    public static int getEnchantmentModifierDamage(ItemStack[] stacks, DamageSource source) {
        int total = 0;
        for (ItemStack stack : stacks) {
            int level = getEnchantmentLevel(stack, Enchantment.protection);
            total += level > 0 ? Enchantment.protection.getProtectionAmount(level, source) : 0;
        }
        return total;
    }
}
