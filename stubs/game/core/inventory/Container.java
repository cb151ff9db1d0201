// Stand-in for the game's container: an open window's slots (a click swaps the pointer's stack with a
// slot's), and the comparator signal of an inventory's fill level.
package game.core.inventory;

import client.game.item.ItemStack;

public class Container {
    private final ItemStack[] slots;
    private short transactionId;
    /** The stack that the pointer holds. */
    public ItemStack cursor;

    public Container(ItemStack[] slots) {
        this.slots = slots;
    }

    public short nextTransactionId(Object inventory) {
        return ++transactionId;
    }

    /** A click on a slot (mode 0): the pointer's stack and the slot's change places; returns what the slot held. */
    public ItemStack slotClick(int slot, int button, int mode, Object player) {
        if (slot < 0 || slot >= slots.length || mode != 0) {
            return null;
        }
        ItemStack clicked = slots[slot];
        slots[slot] = cursor;
        cursor = clicked;
        return clicked;
    }

    /** 0 when empty, else 1 to 15 by how full the slots are. */
    public static int calcRedstoneFromInventory(Inventory inventory) {
        if (inventory == null) {
            return 0;
        }
        int filled = 0;
        float fullness = 0.0F;
        for (int slot = 0; slot < inventory.getSizeInventory(); slot++) {
            ItemStack stack = inventory.getStackInSlot(slot);
            if (stack != null && stack.stackSize > 0) {
                fullness += stack.stackSize / (float) inventory.getInventoryStackLimit();
                filled++;
            }
        }
        fullness = fullness / inventory.getSizeInventory();
        return (int) Math.floor(fullness * 14.0F) + (filled > 0 ? 1 : 0);
    }
}
