// Stand-in: the merchant under the name that the trade window uses (getPlayer = getCustomer, setCarried =
// setCustomer); the villager is one.
package __i.__s.__z;

import game.core.entity.player.Player;

public interface ScreenHandler extends client.game.entity.Merchant {
    default Player getPlayer() {
        return getCustomer();
    }

    default void setCarried(Player player) {
        setCustomer(player);
    }
}
