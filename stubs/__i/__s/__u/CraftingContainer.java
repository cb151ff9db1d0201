// Stand-in: the merchant's trade inventory under the name that the trade window uses (MerchantInventory).
package __i.__s.__u;

import client.game.entity.Merchant;
import game.core.entity.player.Player;

public class CraftingContainer extends client.game.inventory.MerchantInventory {
    public CraftingContainer(Player player, Merchant merchant) {
        super(player, merchant);
    }
}
