// Stand-in for the game's beacon window: the beacon's payment slot over the player's inventory.
package client.game.inventory;

import game.core.inventory.Container;
import game.core.inventory.Inventory;

/**
 * Beacon slot first, then player slots.
 */
public class BeaconContainer extends Container {
    public BeaconContainer(Inventory playerInventory, Inventory beacon) {
        addSlot(beacon, 0, 136, 110);
        addPlayerSlots(playerInventory, 137);
    }
}
