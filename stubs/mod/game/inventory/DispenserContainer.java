// Stand-in for the game's dispenser window: the dispenser's three by three slots, then the player's inventory.
package mod.game.inventory;

import game.core.entity.player.InventoryPlayer;
import game.core.inventory.Container;
import game.core.inventory.Inventory;

public class DispenserContainer extends Container {
    public DispenserContainer(InventoryPlayer playerInventory, Inventory dispenserInventory) {
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                addSlot(dispenserInventory, col + row * 3, 62 + col * 18, 17 + row * 18);
            }
        }
        addPlayerSlots(playerInventory, 84);
    }
}
