// Stand-in for the game's inventory: numbered slots of item stacks.
package game.core.inventory;

import client.game.item.ItemStack;

public interface Inventory {
    int getSizeInventory();

    ItemStack getStackInSlot(int slot);

    default int getInventoryStackLimit() {
        return 64;
    }
}
