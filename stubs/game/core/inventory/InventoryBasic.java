// Stand-in for the game's plain named inventory: a number of slots of item stacks (a horse's chest).
package game.core.inventory;

import client.game.item.ItemStack;

public class InventoryBasic implements Inventory {
    private final String name;
    private final ItemStack[] stacks;

    public InventoryBasic(String name, int size) {
        this.name = name;
        this.stacks = new ItemStack[size];
    }

    public int getSizeInventory() {
        return stacks.length;
    }

    public ItemStack getStackInSlot(int slot) {
        return stacks[slot];
    }

    public ItemStack decrStackSize(int slot, int count) {
        ItemStack taken = stacks[slot] == null ? null : stacks[slot].split(count);
        if (stacks[slot] != null && stacks[slot].stackSize <= 0) {
            stacks[slot] = null;
        }
        return taken;
    }

    public void setInventorySlotContents(int slot, ItemStack stack) {
        stacks[slot] = stack;
    }

    public boolean isItemValidForSlot(int slot, ItemStack stack) {
        return true;
    }

    public void markDirty() {
    }

    public String getName() {
        return name;
    }
}
