// Stand-in for the game's result slot base: a slot of a window's inventory whose result its subclass
// counts (flushStats) while it holds a stack (canAward).
package app.game.screen;

import client.game.item.ItemStack;

public abstract class ResultSlot extends __i.__s.__u.AbstractContainer.Slot {
    public ResultSlot(CraftingInventory inventory, int index, int x, int y) {
        super(inventory, index, x, y);
    }

    protected abstract void flushStats(ItemStack stack);

    protected boolean canAward() {
        return hasStack();
    }
}
