// Stand-in for the game's window (Container) under the names that the trade window uses: its slots (Slot,
// slots, addSlot), a shift-click (transferSlot) that moves stacks with insertItem, the use of an input
// after each click (onCraftMatrixChanged), who may use it (canUse), a listener (onOpen) and a property
// (setProperty).
package __i.__s.__u;

import client.game.item.ItemStack;
import game.core.entity.player.InventoryPlayer;
import game.core.entity.player.Player;
import game.core.inventory.Container;
import game.core.inventory.Inventory;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractContainer extends Container {
    /** The window's slot under the names that the trade window uses (setStack = putStack, onTake = onTakeItem); a
     * shift-click that moved some of a result counts them as made (onCraft). */
    public static class Slot extends Container.Slot {
        public Slot(Inventory inventory, int index, int x, int y) {
            super(inventory, index, x, y);
        }

        public boolean hasStack() {
            return getStack() != null;
        }

        public void setStack(ItemStack stack) {
            putStack(stack);
        }

        public void markDirty() {
            inventory.markDirty();
        }

        /** A shift-click moved some of before (leaving now): that many are made. */
        public void onQuickTransfer(ItemStack now, ItemStack before) {
            if (now.getItem() == before.getItem() && before.stackSize > now.stackSize) {
                onCraft(before, before.stackSize - now.stackSize);
            }
        }

        /** Amount of the stack were made (a result slot counts them; others make none). */
        protected void onCraft(ItemStack stack, int amount) {
        }

        public void onTake(Player player, ItemStack stack) {
            onTakeItem(player, stack);
        }
    }

    protected final List<Slot> slots = new ArrayList<>();

    protected void addSlot(Slot slot) {
        if (playerSlots < 0 && slot.inventory instanceof InventoryPlayer) {
            playerSlots = inventorySlots.size();
        }
        slots.add(slot);
        inventorySlots.add(slot);
    }

    public void onOpen(ScreenContext listener) {
        addListener(listener);
    }

    /** An inventory of the window was used (after each click). */
    public void onCraftMatrixChanged(Inventory inventory) {
        detectAndSendChanges();
    }

    public abstract void setProperty(int id, int value);

    public abstract boolean canUse(Player player);

    public abstract ItemStack transferSlot(Player player, int slotIndex);

    @Override
    public ItemStack transferStackInSlot(Player player, int index) {
        return transferSlot(player, index);
    }

    @Override
    public ItemStack slotClick(int index, int button, int mode, Player player) {
        ItemStack stack = super.slotClick(index, button, mode, player);
        onCraftMatrixChanged(inventorySlots.get(index).inventory);
        return stack;
    }

    /** Moves the stack into the slots start to end - 1 (from the end when fromEnd): onto like stacks, then into an empty one; whether any moved. */
    protected boolean insertItem(ItemStack stack, int start, int end, boolean fromEnd) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int n = 0; n < end - start && stack.stackSize > 0; n++) {
                Slot slot = slots.get(fromEnd ? end - 1 - n : start + n);
                ItemStack there = slot.getStack();
                if (pass == 0 && ItemStack.canCombine(there, stack) && there.stackSize < there.getMaxStackSize()) {
                    int count = Math.min(stack.stackSize, there.getMaxStackSize() - there.stackSize);
                    there.stackSize += count;
                    stack.stackSize -= count;
                    slot.markDirty();
                    moved = true;
                } else if (pass == 1 && there == null) {
                    slot.setStack(stack.copy());
                    stack.stackSize = 0;
                    moved = true;
                }
            }
        }
        return moved;
    }
}
