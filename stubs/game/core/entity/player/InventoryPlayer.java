// Stand-in for the game's player inventory: 36 slots, the first 9 the hotbar, one of them selected,
// and the 4 armour slots (boots first), which slot indices 36 to 39 reach.
package game.core.entity.player;

import client.game.item.ItemStack;

public class InventoryPlayer {
    public final ItemStack[] mainInventory = new ItemStack[36];
    public final ItemStack[] armorInventory = new ItemStack[4];
    public int currentItem;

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

    public ItemStack getCurrentItem() {
        return currentItem >= 0 && currentItem < 9 ? mainInventory[currentItem] : null;
    }
}
