// Stand-in for the game's inventory change listener: told each time an inventory's contents change.
package __i.__s.__u;

import game.core.inventory.Inventory;

public interface InventoryListener {
    void onInventoryChanged(Inventory inventory);
}
