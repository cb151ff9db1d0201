// Stand-in for the game's enchanted book: a book whose stack holds one stored enchantment.
package client.game.item;

import game.core.enchantment.EnchantmentEntry;
import game.core.nbt.CompoundTag;
import game.core.nbt.ListTag;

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
}
