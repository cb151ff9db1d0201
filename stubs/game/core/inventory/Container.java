// Stand-in for the game's container (an open window's slots over one or more inventories) and its
// helpers: the comparator signal of an inventory's fill level. A click (mode 0) picks up, puts down,
// merges or swaps the stack with the one that the pointer holds, or takes a result slot's stack (which takes
// none in); a shift-click (mode 1) moves a slot's stack to the other part of the window (the block's slots or
// the player's).
package game.core.inventory;

import app.game.tileentity.TileEntity;
import client.game.item.ItemStack;
import game.base.entity.passive.HorseEntity;
import game.core.entity.player.Player;

import java.util.ArrayList;
import java.util.List;

public class Container extends app.game.screen.ScreenHandler {
    public final List<Slot> inventorySlots = new ArrayList<>();
    /** The stack that the pointer holds in this window. */
    public ItemStack heldStack;
    /** The first of the player's slots (those before it are the block's). */
    protected int playerSlots = -1;

    /** One slot of the window: a slot of an inventory, drawn at (x, y) in the window. */
    public static class Slot {
        public final Inventory inventory;
        public final int index, x, y;

        public Slot(Inventory inventory, int index, int x, int y) {
            this.inventory = inventory;
            this.index = index;
            this.x = x;
            this.y = y;
        }

        public ItemStack getStack() {
            return inventory.getStackInSlot(index);
        }

        public void putStack(ItemStack stack) {
            inventory.setInventorySlotContents(index, stack != null && stack.stackSize <= 0 ? null : stack);
            inventory.markDirty();
        }

        /** Whether the stack may be put in (a result slot takes none). */
        public boolean canInsert(ItemStack stack) {
            return true;
        }

        public ItemStack take(int amount) {
            return inventory.decrStackSize(index, amount);
        }

        /** The player took the stack out (a result slot is paid for here). */
        public void onTakeItem(app.game.entity.machine.Machine player, ItemStack stack) {
            inventory.markDirty();
        }
    }

    public Container() {
    }

    @Override
    public List<ItemStack> getInventory() {
        List<ItemStack> stacks = new ArrayList<>();
        for (Slot slot : inventorySlots) {
            stacks.add(slot.getStack());
        }
        return stacks;
    }

    /** The horse's window: its saddle slot, its armour slot where it can wear one, its chest where it has one, then the player's slots. */
    public Container(Inventory playerInventory, Inventory horseInventory, HorseEntity horse, Player player) {
        addSlot(horseInventory, 0, 8, 18);
        if (horse.canWearArmor()) {
            addSlot(horseInventory, 1, 8, 36);
        }
        if (horse.hasChest()) {
            for (int row = 0; row < 3; row++) {
                for (int col = 0; col < 5; col++) {
                    addSlot(horseInventory, 2 + row * 5 + col, 80 + col * 18, 18 + row * 18);
                }
            }
        }
        addPlayerSlots(playerInventory, 84);
    }

    protected void addSlot(Inventory inventory, int index, int x, int y) {
        inventorySlots.add(new Slot(inventory, index, x, y));
    }

    /** The player's 27 main slots at top, then the hotbar 58 below. */
    protected void addPlayerSlots(Inventory player, int top) {
        playerSlots = inventorySlots.size();
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) {
                addSlot(player, 9 + row * 9 + col, 8 + col * 18, top + row * 18);
            }
        }
        for (int col = 0; col < 9; col++) {
            addSlot(player, col, 8 + col * 18, top + 58);
        }
    }

    public ItemStack slotClick(int index, int button, int mode, Player player) {
        Slot slot = inventorySlots.get(index);
        ItemStack stack = slot.getStack();
        if (mode == 1) {
            return transferStackInSlot(player, index);
        }
        if (stack != null && !slot.canInsert(stack) || heldStack != null && !slot.canInsert(heldStack)) {
            // A result: its whole stack comes out onto an empty or a like pointer stack, and the slot is told.
            if (stack != null && (heldStack == null || ItemStack.canCombine(heldStack, stack) && heldStack.stackSize + stack.stackSize <= heldStack.getMaxStackSize())) {
                ItemStack taken = slot.take(stack.stackSize);
                if (heldStack == null) {
                    heldStack = taken;
                } else {
                    heldStack.stackSize += taken.stackSize;
                }
                slot.onTakeItem(player, taken);
            }
            return stack;
        }
        if (heldStack != null && stack != null && heldStack.getItem() == stack.getItem() && heldStack.getMetadata() == stack.getMetadata()) {
            int n = Math.min(button == 1 ? 1 : heldStack.stackSize, stack.getMaxStackSize() - stack.stackSize);
            stack.stackSize += n;
            heldStack.stackSize -= n;
            slot.putStack(stack);
            heldStack = heldStack.stackSize > 0 ? heldStack : null;
        } else if (heldStack != null && stack == null && button == 1) {
            slot.putStack(heldStack.split(1));
            heldStack = heldStack.stackSize > 0 ? heldStack : null;
        } else if (heldStack == null && stack != null && button == 1) {
            heldStack = stack.split((stack.stackSize + 1) / 2);
            slot.putStack(stack);
        } else {
            slot.putStack(heldStack);
            heldStack = stack;
        }
        return stack;
    }

    /** A shift-click: the slot's stack moves to the other part of the window (the block's slots or the player's). */
    public ItemStack transferStackInSlot(Player player, int index) {
        Slot slot = inventorySlots.get(index);
        ItemStack stack = slot.getStack();
        if (stack != null) {
            boolean fromBlock = index < playerSlots;
            move(slot, fromBlock ? playerSlots : 0, fromBlock ? inventorySlots.size() : playerSlots);
        }
        return stack;
    }

    /** Merges the slot's stack into like stacks among the slots from..to, then into the first empty one. */
    private void move(Slot from, int start, int end) {
        ItemStack stack = from.getStack();
        for (int i = start; i < end && stack.stackSize > 0; i++) {
            ItemStack there = inventorySlots.get(i).getStack();
            if (there != null && there.getItem() == stack.getItem() && there.getMetadata() == stack.getMetadata()) {
                int n = Math.min(stack.stackSize, there.getMaxStackSize() - there.stackSize);
                there.stackSize += n;
                stack.stackSize -= n;
            }
        }
        for (int i = start; i < end && stack.stackSize > 0; i++) {
            if (inventorySlots.get(i).getStack() == null) {
                inventorySlots.get(i).putStack(stack.copy());
                stack.stackSize = 0;
            }
        }
        from.putStack(stack);
    }

    /** The window closes: the stack that the pointer holds goes back to the player's inventory. */
    public void onContainerClosed(Player player) {
        if (heldStack != null && playerSlots >= 0) {
            Slot holder = new Slot(new SingleSlot(heldStack), 0, 0, 0);
            move(holder, playerSlots, inventorySlots.size());
            if (holder.getStack() != null) {
                player.worldObj.droppedItems.add(holder.getStack());
            }
            heldStack = null;
        }
    }

    /** A one-slot inventory that holds the pointer's stack while it is put away. */
    private static class SingleSlot implements Inventory {
        private ItemStack stack;

        SingleSlot(ItemStack stack) {
            this.stack = stack;
        }

        public int getSizeInventory() {
            return 1;
        }

        public ItemStack getStackInSlot(int slot) {
            return stack;
        }

        public ItemStack decrStackSize(int slot, int count) {
            return stack == null ? null : stack.split(count);
        }

        public void setInventorySlotContents(int slot, ItemStack stack) {
            this.stack = stack;
        }

        public boolean isItemValidForSlot(int slot, ItemStack stack) {
            return true;
        }

        public void markDirty() {
        }

        public String getName() {
            return "held";
        }
    }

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
