// Stand-in for the game's player inventory window: the crafting result (a ResultSlotKind) and the 2x2 crafting grid,
// the four armour slots (helmet at the top), then the player's slots. Taking the result crafts it
// (the grid gives up what the recipe uses); on closing, the grid's stacks go back to the player.
package game.core.inventory;

import app.game.screen.ResultSlotKind;
import client.game.inventory.CraftingContainer;
import client.game.item.ItemStack;
import game.core.entity.player.InventoryPlayer;
import game.core.entity.player.Player;

public class InventoryContainer extends Container {
    public final CraftingContainer craftMatrix = new CraftingContainer(2, 2, null);
    private final InventoryPlayer inventory;

    public InventoryContainer(InventoryPlayer inventory) {
        this.inventory = inventory;
        addSlot(new ResultSlotKind("Result", 1) {
            @Override
            public ItemStack getStack(int slot) {
                return craftMatrix.getResult();
            }

            @Override
            public void setStack(int slot, ItemStack stack) {
                if (stack == null) {
                    craftMatrix.craft();
                }
            }
        }, 0, 144, 36);
        for (int i = 0; i < 4; i++) {
            addSlot(craftMatrix, i, 88 + i % 2 * 18, 26 + i / 2 * 18);
        }
        for (int i = 0; i < 4; i++) {
            addSlot(inventory, 39 - i, 8, 8 + i * 18);
        }
        addPlayerSlots(inventory, 84);
    }

    @Override
    public void onContainerClosed(Player player) {
        super.onContainerClosed(player);
        for (int i = 0; i < craftMatrix.getSizeInventory(); i++) {
            ItemStack stack = craftMatrix.getStackInSlot(i);
            if (stack != null && !inventory.addItemStackToInventory(stack)) {
                player.worldObj.droppedItems.add(stack);
            }
            craftMatrix.setInventorySlotContents(i, null);
        }
    }
}
