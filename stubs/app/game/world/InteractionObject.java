// Stand-in for the game's thing that a player opens a window on: the window's id and the window
// (none of its own for an inventory, whose window the player opens on it).
package app.game.world;

import game.core.entity.player.InventoryPlayer;
import game.core.entity.player.Player;
import game.core.inventory.Container;

public interface InteractionObject {
    String getGuiID();

    default Container createContainer(InventoryPlayer playerInventory, Player player) {
        return null;
    }
}
