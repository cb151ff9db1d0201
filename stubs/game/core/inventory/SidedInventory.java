// Stand-in for the game's inventory that offers different slots on each face.
package game.core.inventory;

import client.game.item.ItemStack;
import game.core.util.Direction;

public interface SidedInventory extends Inventory {
    int[] getSlotsForFace(Direction side);

    boolean canInsertItem(int slot, ItemStack stack, Direction side);

    boolean canExtractItem(int slot, ItemStack stack, Direction side);
}
