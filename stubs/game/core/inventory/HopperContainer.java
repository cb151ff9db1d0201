// Stand-in for the game's hopper container: the player's inventory beside the hopper's slots, which
// the hopper screen shows.
package game.core.inventory;

import game.core.entity.player.InventoryPlayer;
import game.core.entity.player.Player;

public class HopperContainer extends Container {
    public final InventoryPlayer playerInventory;
    public final Inventory hopper;

    public HopperContainer(InventoryPlayer playerInventory, Inventory hopper, Player player) {
        this.playerInventory = playerInventory;
        this.hopper = hopper;
    }
}
