// Stand-in for the game's tile entity that keeps a block's inventory (the chest's, the dispenser's,
// the brewing stand's): its slots, its name and the id of the window that the game opens on it.
package game.core.tileentity;

import client.game.item.ItemStack;

public class ContainerTile extends LockableTile {
    private final ItemStack[] stacks;
    private final String name;
    private final String guiId;

    public ContainerTile(String name, int size, String guiId) {
        this.stacks = new ItemStack[size];
        this.name = name;
        this.guiId = guiId;
    }

    /** The window that the game opens on this inventory. */
    public String getGuiID() {
        return guiId;
    }

    public int getSizeInventory() {
        return stacks.length;
    }

    public ItemStack getStackInSlot(int slot) {
        return stacks[slot];
    }

    public ItemStack decrStackSize(int slot, int count) {
        if (stacks[slot] == null) {
            return null;
        }
        ItemStack taken = stacks[slot].split(count);
        if (stacks[slot].stackSize <= 0) {
            stacks[slot] = null;
        }
        markDirty();
        return taken;
    }

    public void setInventorySlotContents(int slot, ItemStack stack) {
        stacks[slot] = stack;
        markDirty();
    }

    public boolean isItemValidForSlot(int slot, ItemStack stack) {
        // Any stack fits any slot here, whereas the game's brewing stand allows only ingredients
        // in slot 3 and only potions or bottles in the other slots.
        return true;
    }

    public String getName() {
        return name;
    }

    public boolean hasCustomName() {
        return false;
    }

    public int getField(int id) {
        return 0;
    }
}
