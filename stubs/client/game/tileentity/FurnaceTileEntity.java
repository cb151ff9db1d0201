// Stand-in for the game's furnace tile entity: an input, a fuel and an output slot. Each tick while fuel
// burns and the smelting table (ItemValueRegistry) has a result for the input that fits the output, the
// input cooks; after 200 ticks one input becomes the result, and the result's experience is stored.
package client.game.tileentity;

import __i.__s.__i.Items;
import __i.__s.__m.__t.ItemValueRegistry;
import app.game.tileentity.TileEntity;
import client.game.item.ItemStack;
import client.game.util.Updatable;

public class FurnaceTileEntity extends TileEntity implements Updatable {
    public ItemStack input;
    public ItemStack fuel;
    public ItemStack output;
    public int burnTime;
    public int cookTime;
    public float experience;

    /** Ticks that one fuel item burns: coal 1600, a stick 100, a lava bucket 20000, anything else none. */
    private static int burnTimeOf(ItemStack stack) {
        // The game's furnace also burns wood, planks, blaze rods and more; this table knows only
        // these three.
        return stack == null ? 0 : stack.getItem() == Items.coal ? 1600 : stack.getItem() == Items.stick ? 100
                : stack.getItem() == Items.lavaBucket ? 20000 : 0;
    }

    private ItemStack smeltingResult() {
        if (input == null) {
            return null;
        }
        ItemStack result = ItemValueRegistry.getInstance().getReplacement(input);
        boolean fits = result != null && (output == null || output.getItem() == result.getItem()
                && output.getMetadata() == result.getMetadata() && output.stackSize + result.stackSize <= output.getItem().getItemStackLimit());
        return fits ? result : null;
    }

    @Override
    public void resetSpawner() {
        ItemStack result = smeltingResult();
        if (burnTime == 0 && result != null && burnTimeOf(fuel) > 0) {
            burnTime = burnTimeOf(fuel);
            if (--fuel.stackSize == 0) {
                fuel = fuel.getItem().hasContainerItem() ? new ItemStack(fuel.getItem().getContainerItem()) : null;
            }
        }
        // Unlit, cookTime is kept as is; the game's furnace lowers it by two each unlit tick, down
        // to zero.
        if (burnTime > 0) {
            burnTime--;
            if (result != null && ++cookTime == 200) {
                cookTime = 0;
                if (output == null) {
                    output = result.copy();
                } else {
                    output.stackSize += result.stackSize;
                }
                experience += ItemValueRegistry.getInstance().getWeight(result);
                if (--input.stackSize == 0) {
                    input = null;
                }
            } else if (result == null) {
                cookTime = 0;
            }
        }
    }
}
