// Stand-in: the player's inventory under the name that the trade window uses, its player under "world";
// the player's inventory (InventoryPlayer) extends it.
package __i.__s.__z.__mm;

import game.core.entity.player.Player;

public abstract class PlayerContext implements game.core.inventory.Inventory {
    /** The player whose inventory it is. */
    public Player world;
}
