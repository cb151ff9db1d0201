// Stand-in for the game's player inventory window (window id 0): its slots are 0 the crafting result,
// 1-4 the crafting grid, 5-8 the armour (helmet first), 9-35 the main inventory and 36-44 the
// hotbar. A shift-click (mode 1) moves a stack between the hotbar and the main inventory; a drop
// (mode 4) throws one item (button 0) or the whole stack (button 1) into the world.
package game.engine.client.gui.inventory;

import client.game.item.ItemStack;
import game.core.entity.item.EntityItem;
import game.core.entity.player.InventoryPlayer;
import game.core.entity.player.Player;

public class PlayerContainer extends game.core.inventory.Container {
    public final int windowId = 0;
    /** The window itself, under the name that other files read. */
    public final PlayerContainer container = this;
    private final Player player;

    private short transactionId;

    /** The number of the next click's transaction. */
    public short nextTransactionId(Object inventory) {
        return ++transactionId;
    }

    public PlayerContainer(Player player) {
        this.player = player;
    }

    @Override
    public java.util.List<ItemStack> getInventory() {
        java.util.List<ItemStack> stacks = new java.util.ArrayList<>();
        for (int i = 0; i < 45; i++) {
            stacks.add(getSlot(i).getStack());
        }
        return stacks;
    }

    public Slot getSlot(int index) {
        return new Slot(index);
    }

    public ItemStack slotClick(int index, int button, int mode, Player clicker) {
        Slot slot = getSlot(index);
        ItemStack stack = slot.getStack();
        if (stack == null) {
            return null;
        }
        if (mode == 1) {
            int from = index >= 36 ? 9 : 36, to = index >= 36 ? 36 : 45;
            for (int i = from; i < to; i++) {
                if (getSlot(i).getStack() == null) {
                    getSlot(i).putStack(stack);
                    slot.putStack(null);
                    return stack.copy();
                }
            }
        } else if (mode == 4) {
            ItemStack thrown = stack.split(button == 1 ? stack.stackSize : 1);
            slot.putStack(stack.stackSize > 0 ? stack : null);
            clicker.worldObj.spawnEntityInWorld(new EntityItem(clicker.worldObj, clicker.posX, clicker.posY + clicker.getEyeHeight() - 0.3D, clicker.posZ, thrown));
        }
        return null;
    }

    /** One slot of the window: where in the player's inventory it keeps its stack (none for crafting). */
    public class Slot {
        private final int index;

        Slot(int index) {
            this.index = index;
        }

        private int inventoryIndex() {
            InventoryPlayer inventory = player.inventory;
            return index >= 36 && index < 45 ? index - 36 : index >= 9 && index < 36 ? index : index >= 5 && index < 9 ? inventory.mainInventory.length + 8 - index : -1;
        }

        public ItemStack getStack() {
            int i = inventoryIndex();
            return i < 0 ? null : player.inventory.getStackInSlot(i);
        }

        public void putStack(ItemStack stack) {
            int i = inventoryIndex();
            if (i >= 0) {
                player.inventory.setInventorySlotContents(i, stack);
            }
        }
    }
}
