// Stand-in for the game's enchanted book: a book whose stack holds one stored enchantment.
package client.game.item;

import game.core.enchantment.EnchantmentEntry;
import game.core.nbt.CompoundTag;
import game.core.nbt.ListTag;

/**
 * Each book holds one stored enchantment under id and lvl; the random loot pick skips null entries
 * and throws when none remain.
 */
public class EnchantedBookItem extends Item {
    public EnchantedBookItem() {
        this.setMaxStackSize(1);
    }

    public ItemStack getEnchantedItemStack(EnchantmentEntry data) {
        ItemStack stack = new ItemStack(this);
        CompoundTag entry = new CompoundTag();
        entry.setInteger("id", data.enchantment.id);
        entry.setInteger("lvl", data.level);
        ListTag stored = new ListTag();
        stored.appendTag(entry);
        CompoundTag tag = new CompoundTag();
        tag.setTag("StoredEnchantments", stored);
        stack.setTagCompound(tag);
        return stack;
    }

    /** A loot entry of a book of one enchantment at a level in its range, picked at random. */
    public __i.__s.__r.LootEntry createRandomLoot(java.util.Random random) {
        java.util.List<__i.__s.__a.Enchantments> kinds = new java.util.ArrayList<>();
        for (__i.__s.__a.Enchantments kind : __i.__s.__a.Enchantments.VALUES) {
            if (kind != null) {
                kinds.add(kind);
            }
        }
        __i.__s.__a.Enchantments kind = kinds.get(random.nextInt(kinds.size()));
        int level = kind.getMinLevel() + random.nextInt(kind.getMaxLevel() - kind.getMinLevel() + 1);
        return new __i.__s.__r.LootEntry(getEnchantedItemStack(new EnchantmentEntry(kind, level)), 1, 1, 1);
    }
}
