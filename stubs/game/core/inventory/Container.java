// Stand-in for the game's container helpers: the comparator signal of an inventory's fill level.
package game.core.inventory;

import app.game.tileentity.TileEntity;
import client.game.item.ItemStack;

public class Container {
    /** 0 when empty, else 1 to 15 by how full the slots are. */
    public static int calcRedstoneFromInventory(Inventory inventory) {
        if (inventory == null) {
            return 0;
        }
        int filled = 0;
        float fullness = 0.0F;
        for (int slot = 0; slot < inventory.getSizeInventory(); slot++) {
            ItemStack stack = inventory.getStackInSlot(slot);
            if (stack != null && stack.stackSize > 0) {
                fullness += stack.stackSize / (float) inventory.getInventoryStackLimit();
                filled++;
            }
        }
        fullness = fullness / inventory.getSizeInventory();
        return (int) Math.floor(fullness * 14.0F) + (filled > 0 ? 1 : 0);
    }

    /** The signal of a tile entity's inventory (0 for a tile entity without one). */
    public static int redstoneLevel(TileEntity tileEntity) {
        return tileEntity instanceof Inventory ? calcRedstoneFromInventory((Inventory) tileEntity) : 0;
    }
}
