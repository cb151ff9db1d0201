// Stand-in for the game's player inventory: 36 slots, the first 9 the hotbar, one of them selected.
package game.core.entity.player;

import client.game.item.ItemStack;

public class InventoryPlayer {
    public final ItemStack[] mainInventory = new ItemStack[36];
    public int currentItem;

    public ItemStack getCurrentItem() {
        return currentItem >= 0 && currentItem < 9 ? mainInventory[currentItem] : null;
    }
}
