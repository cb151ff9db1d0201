// Stand-in for the game's player inventory window: the crafting result (a ResultSlotKind) and the 2x2 crafting grid,
// the four armour slots (helmet at the top), then the player's slots. Taking the result crafts it
// (the grid gives up what the recipe uses) onto an empty or a like pointer stack; on closing, the grid's stacks go back to the player.
package game.core.inventory;

import app.game.screen.ResultSlotKind;
import client.game.inventory.CraftingContainer;
import client.game.item.ItemStack;
import game.core.entity.player.InventoryPlayer;
import game.core.entity.player.Player;

public class InventoryContainer extends Container {
    public final CraftingContainer craftMatrix;
    private final InventoryPlayer inventory;

    public InventoryContainer(InventoryPlayer inventory) {
        this(inventory, new CraftingContainer(2, 2, null), 144, 36);
        for (int i = 0; i < 4; i++) {
            addSlot(craftMatrix, i, 88 + i % 2 * 18, 26 + i / 2 * 18);
        }
        for (int i = 0; i < 4; i++) {
            addSlot(inventory, 39 - i, 8, 8 + i * 18);
        }
        addPlayerSlots(inventory, 84);
    }

    /** A window over a crafting grid, its result slot at (x, y) first (the crafting table's window adds its own slots). */
    protected InventoryContainer(InventoryPlayer inventory, CraftingContainer craftMatrix, int x, int y) {
        this.inventory = inventory;
        this.craftMatrix = craftMatrix;
        ResultSlotKind result = new ResultSlotKind("Result", 1) {
            @Override
            public ItemStack getStack(int slot) {
                return craftMatrix.getResult();
            }

            /** The pointer takes the result: it is crafted. */
            @Override
            public ItemStack takeStack(int slot, int count) {
                return craftMatrix.craft();
            }

            @Override
            public void setStack(int slot, ItemStack stack) {
                if (stack == null) {
                    craftMatrix.craft();
                }
            }
        };
        // The pointer puts nothing in: the result comes out onto an empty or a like pointer stack.
        inventorySlots.add(new Slot(result, 0, x, y) {
            @Override
            public boolean canInsert(ItemStack stack) {
                return false;
            }
        });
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
