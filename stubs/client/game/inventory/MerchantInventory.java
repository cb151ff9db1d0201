// Stand-in for the game's trade window inventory: the customer and the merchant it trades with.
package client.game.inventory;

import client.game.entity.Merchant;
import game.core.entity.player.Player;

public class MerchantInventory {
    private final Player player;
    private final Merchant merchant;

    public MerchantInventory(Player player, Merchant merchant) {
        this.player = player;
        this.merchant = merchant;
    }
}
