// Stand-in for the game's inventory: numbered slots of item stacks.
package game.core.inventory;

import client.game.item.ItemStack;

public interface Inventory {
    int getSizeInventory();

    ItemStack getStackInSlot(int slot);

    default int getInventoryStackLimit() {
        return 64;
    }

    /** Takes up to count items off the slot and returns them (null when the slot is empty). */
    ItemStack decrStackSize(int slot, int count);

    void setInventorySlotContents(int slot, ItemStack stack);

    boolean isItemValidForSlot(int slot, ItemStack stack);

    void markDirty();
}
