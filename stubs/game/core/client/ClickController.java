// Stand-in for the window clicks of the game's player controller (the first commit's
// PlayerController is not in the build yet): a click in the open window, which here is always the
// player's inventory window, goes to that window's slot click.
package game.core.client;

import client.game.item.ItemStack;
import game.core.entity.player.Player;

public class ClickController {
    public ItemStack windowClick(int windowId, int slot, int button, int mode, Player player) {
        return player.inventoryContainer.slotClick(slot, button, mode, player);
    }
}
