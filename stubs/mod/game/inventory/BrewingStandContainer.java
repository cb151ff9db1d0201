// Stand-in for the game's brewing stand window: the three bottle slots and the ingredient slot, then
// the player's inventory.
package mod.game.inventory;

import game.core.entity.player.InventoryPlayer;
import game.core.inventory.Container;
import game.core.inventory.Inventory;

public class BrewingStandContainer extends Container {
    public BrewingStandContainer(InventoryPlayer playerInventory, Inventory brewingInventory) {
        addSlot(brewingInventory, 0, 56, 46);
        addSlot(brewingInventory, 1, 79, 53);
        addSlot(brewingInventory, 2, 102, 46);
        addSlot(brewingInventory, 3, 79, 17);
        addPlayerSlots(playerInventory, 84);
    }
}
