// Stand-in for the game's inventory helper: a broken block's inventory drops its stacks where it
// stood (the world keeps them in its list of dropped items).
package client.game.inventory;

import client.game.item.ItemStack;
import game.core.block.Block;
import game.core.inventory.Inventory;
import game.core.util.BlockPos;
import game.core.world.World;

/**
 * Each stack drops whole at the block, not split into small scattered stacks as the game does.
 */
public class InventoryHelper {
    /** dropContents' other name. */
    public static void dropInventoryItems(World world, BlockPos pos, Inventory inventory) {
        dropContents(world, pos, inventory);
    }

    public static void dropContents(World world, BlockPos pos, Inventory inventory) {
        for (int slot = 0; slot < inventory.getSizeInventory(); slot++) {
            ItemStack stack = inventory.getStackInSlot(slot);
            if (stack != null && stack.stackSize > 0) {
                Block.spawnAsEntity(world, pos, stack);
            }
        }
    }
}
