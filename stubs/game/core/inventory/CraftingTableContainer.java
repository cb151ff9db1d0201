// Stand-in for the game's crafting table window: the crafting result and the 3x3 crafting grid over the one
// recipe registry, then the player's slots. As in the inventory's window, taking the result crafts it and on
// closing the grid's stacks go back to the player.
package game.core.inventory;

import client.game.inventory.CraftingContainer;
import game.core.entity.player.InventoryPlayer;
import game.core.world.World;

public class CraftingTableContainer extends InventoryContainer {
    public CraftingTableContainer(InventoryPlayer inventory, World world) {
        super(inventory, new CraftingContainer(3, 3, world), 124, 35);
        for (int i = 0; i < 9; i++) {
            addSlot(craftMatrix, i, 30 + i % 3 * 18, 17 + i / 3 * 18);
        }
        addPlayerSlots(inventory, 84);
    }
}
