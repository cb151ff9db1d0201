// Stand-in for the game's player inventory: 36 slots, the first 9 the hotbar, one of them selected,
// and the 4 armour slots (boots first), which slot indices 36 to 39 reach; it runs over its 40 slots.
// Its window (inventoryContainer) is the one the inventory screen shows. Its player is "player" and, in the trade window, "world".
package game.core.entity.player;

import client.game.item.ItemStack;

public class InventoryPlayer extends __i.__s.__z.__mm.PlayerContext implements Iterable<ItemStack>, game.core.inventory.Inventory {
    public final ItemStack[] mainInventory = new ItemStack[36];
    public final ItemStack[] armorInventory = new ItemStack[4];
    public int currentItem;
    /** The inventory window (crafting grid, armour, these slots). */
    public final game.core.inventory.Container inventoryContainer = new game.core.inventory.InventoryContainer(this);
    /** The player whose inventory it is. */
    public Player player;

    public int getSizeInventory() {
        return mainInventory.length + armorInventory.length;
    }

    public ItemStack getStackInSlot(int index) {
        return index < mainInventory.length ? mainInventory[index] : armorInventory[index - mainInventory.length];
    }

    public void setInventorySlotContents(int index, ItemStack stack) {
        if (index < mainInventory.length) {
            mainInventory[index] = stack;
        } else {
            armorInventory[index - mainInventory.length] = stack;
        }
    }

    /** Each slot's stack (main, then armour), empty slots left out. */
    @Override
    public java.util.Iterator<ItemStack> iterator() {
        java.util.List<ItemStack> stacks = new java.util.ArrayList<>();
        for (int i = 0; i < getSizeInventory(); i++) {
            if (getStackInSlot(i) != null) {
                stacks.add(getStackInSlot(i));
            }
        }
        return stacks.iterator();
    }

    public void setSlot(int index, ItemStack stack) {
        setInventorySlotContents(index, stack);
    }

    public void setStack(int index, ItemStack stack) {
        setInventorySlotContents(index, stack);
    }

    /** Adds the stack to a main slot holding the same item, or to the first empty one; false when there is no room. */
    public boolean addItemStackToInventory(ItemStack stack) {
        // Only item and metadata are compared, and stacks merge only when the whole stack fits.
        // The game's inventory also matches tags and can place part of a stack, handing back the
        // rest.
        for (int i = 0; i < mainInventory.length; i++) {
            ItemStack held = mainInventory[i];
            if (held != null && held.getItem() == stack.getItem() && held.getMetadata() == stack.getMetadata()
                    && held.stackSize + stack.stackSize <= held.getMaxStackSize()) {
                held.stackSize += stack.stackSize;
                return true;
            }
        }
        for (int i = 0; i < mainInventory.length; i++) {
            if (mainInventory[i] == null) {
                mainInventory[i] = stack;
                return true;
            }
        }
        return false;
    }

    public ItemStack get(int index) {
        return getStackInSlot(index);
    }

    public void set(int index, ItemStack stack) {
        setInventorySlotContents(index, stack);
    }

    /** The held stack (getCurrentItem's other name). */
    public ItemStack getHeldItem() {
        return getCurrentItem();
    }

    /** Uses up count of the stack in a slot. */
    public void damageItem(int index, int count) {
        decrStackSize(index, count);
    }

    public ItemStack getCurrentItem() {
        return currentItem >= 0 && currentItem < 9 ? mainInventory[currentItem] : null;
    }

    public ItemStack decrStackSize(int index, int count) {
        ItemStack stack = getStackInSlot(index);
        if (stack == null) {
            return null;
        }
        ItemStack taken = stack.split(count);
        if (stack.stackSize <= 0) {
            setInventorySlotContents(index, null);
        }
        return taken;
    }

    public boolean isItemValidForSlot(int index, ItemStack stack) {
        return true;
    }

    /**
     * Nothing is recorded here. The game's inventory marks itself changed so the change is picked
     * up.
     */
    public void markDirty() {
    }

    public String getName() {
        return "container.inventory";
    }
}
