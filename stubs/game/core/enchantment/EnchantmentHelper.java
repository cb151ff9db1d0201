// Stand-in for the game's enchantment helper: a stack's enchantments, read from its "ench" list
// (each entry an id and a level).
package game.core.enchantment;

import client.game.item.ItemStack;
import game.core.nbt.CompoundTag;
import game.core.nbt.ListTag;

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
}
