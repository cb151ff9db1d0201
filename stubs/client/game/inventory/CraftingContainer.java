// Stand-in for the game's crafting grid (the inventory's 2x2 or the crafting table's 3x3): the grid's
// stacks by slot (row by row; an inventory of them), the world it is in, and its result, which the one recipe registry
// (RecipeManager) answers; taking the result leaves the recipe's remaining items in the grid.
package client.game.inventory;

import client.game.item.ItemStack;
import game.core.item.crafting.RecipeManager;
import game.core.world.Level;

/**
 * Changing a slot tells no window, where the game's grid makes its window check the result again;
 * here the result is worked out afresh on each call.
 */
public class CraftingContainer implements game.core.inventory.Inventory {
    private final int width;
    private final int height;
    private final ItemStack[] stacks;
    private final Level level;

    public CraftingContainer(int width, int height, Level level) {
        this.width = width;
        this.height = height;
        this.stacks = new ItemStack[width * height];
        this.level = level;
    }

    public int getContainerSize() {
        return stacks.length;
    }

    public int getSizeInventory() {
        return stacks.length;
    }

    public ItemStack decrStackSize(int slot, int count) {
        ItemStack taken = stacks[slot] == null ? null : stacks[slot].split(count);
        if (stacks[slot] != null && stacks[slot].stackSize <= 0) {
            stacks[slot] = null;
        }
        return taken;
    }

    public void setInventorySlotContents(int slot, ItemStack stack) {
        stacks[slot] = stack;
    }

    public boolean isItemValidForSlot(int slot, ItemStack stack) {
        return true;
    }

    public void markDirty() {
    }

    public String getName() {
        return "container.crafting";
    }

    public int getSlotCount() {
        return stacks.length;
    }

    public int getSize() {
        return stacks.length;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public ItemStack getItem(int slot) {
        return slot >= 0 && slot < stacks.length ? stacks[slot] : null;
    }

    public ItemStack getStackInSlot(int slot) {
        return getItem(slot);
    }

    /** The stack at column x, row y; null outside the grid. */
    public ItemStack getItemAt(int x, int y) {
        return x >= 0 && x < width && y >= 0 && y < height ? stacks[x + y * width] : null;
    }

    public void setItem(int slot, ItemStack stack) {
        stacks[slot] = stack;
    }

    /** What the grid crafts now: the first matching recipe's result, or null. */
    public ItemStack getResult() {
        return RecipeManager.getInstance().findResult(this, level);
    }

    /** Takes the result: each slot is left with what the recipe leaves (one of each stack used up). */
    public ItemStack craft() {
        ItemStack result = getResult();
        if (result == null) {
            return null;
        }
        ItemStack[] remaining = RecipeManager.getInstance().findRemaining(this, level);
        for (int i = 0; i < stacks.length; i++) {
            if (stacks[i] != null && --stacks[i].stackSize <= 0) {
                stacks[i] = null;
            }
            // A remaining item goes only into a slot that emptied and is lost otherwise; the game
            // gives it to the player or drops it instead.
            if (remaining[i] != null) {
                stacks[i] = stacks[i] == null ? remaining[i] : stacks[i];
            }
        }
        return result;
    }
}
