// Stand-in for the game's chest window: the chest's rows of nine slots, then the player's inventory.
package mod.game.inventory;

import game.core.entity.player.Player;
import game.core.inventory.Container;
import game.core.inventory.Inventory;

public class ChestContainer extends Container {
    /**
     * The player is ignored; the game's chest window opens the chest inventory for them.
     */
    public ChestContainer(Inventory playerInventory, Inventory chestInventory, Player player) {
        int rows = chestInventory.getSizeInventory() / 9;
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < 9; col++) {
                addSlot(chestInventory, col + row * 9, 8 + col * 18, 18 + row * 18);
            }
        }
        addPlayerSlots(playerInventory, 103 + (rows - 4) * 18);
    }
}
