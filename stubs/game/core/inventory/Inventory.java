// Stand-in for the game's inventory: numbered slots of item stacks, a name (shown as the window's
// title) and numbered fields (a machine's progress; 0 where it keeps none).
package game.core.inventory;

import app.core.text.TextComponent;
import client.game.item.ItemStack;

public interface Inventory {
    int getSizeInventory();

    ItemStack getStackInSlot(int slot);

    /** getSizeInventory's, getStackInSlot's and setInventorySlotContents' other names (the villager's farming). */
    default int getSize() {
        return getSizeInventory();
    }

    default ItemStack getStack(int slot) {
        return getStackInSlot(slot);
    }

    default void setStack(int slot, ItemStack stack) {
        setInventorySlotContents(slot, stack);
    }

    default int getInventoryStackLimit() {
        return 64;
    }

    /** Takes up to count items off the slot and returns them (null when the slot is empty). */
    ItemStack decrStackSize(int slot, int count);

    void setInventorySlotContents(int slot, ItemStack stack);

    boolean isItemValidForSlot(int slot, ItemStack stack);

    void markDirty();

    /** The window title: the inventory's name (no language files, so a key shows as itself). */
    default TextComponent getTitleComponent() {
        return new TextComponent(getName());
    }

    /** The window title under its other name. */
    default TextComponent getDisplayName() {
        return getTitleComponent();
    }

    String getName();

    default int getField(int id) {
        return 0;
    }
}
