/*
 * Holds a single item stack: every index maps to slot 0, so the getters, setters and both
 * removeStack overloads ignore the index argument. Properties, dirty marking and the open and
 * close hooks do nothing, and any machine may use it.
 */
package app.game.screen;

import app.game.entity.machine.Machine;
import client.game.item.ItemStack;
import app.core.text.TextComponent;
import game.common.util.TranslatedMessage;
import game.core.inventory.Inventory;

public class SingleItemInventory implements Inventory {
    /**
     * Only element 0 is ever read or written; clear also nulls just this one slot.
     */
    private ItemStack[] stacks = new ItemStack[1];

    @Override
    public int size() {
        return 1;
    }

    @Override
    public ItemStack getStack(int index) {
        return this.stacks[0];
    }

    public String getName() {
        return "Result";
    }

    public boolean hasCustomName() {
        return false;
    }

    public TextComponent getDisplayName() {
        // hasCustomName is always false, so this returns a TranslatedMessage keyed by "Result"
        // with no arguments.
        return this.hasCustomName() ? new TextComponent(this.getName()) : new TranslatedMessage(this.getName(), new Object[0]);
    }

    @Override
    public ItemStack removeStack(int index, int amount) {
        // The amount is ignored: asking for 3 from a stack of 10 returns the whole 10-item stack
        // and leaves the slot null.
        if (this.stacks[0] != null) {
            ItemStack stack = this.stacks[0];
            this.stacks[0] = null;
            return stack;
        } else {
            return null;
        }
    }

    @Override
    public ItemStack removeStack(int index) {
        if (this.stacks[0] != null) {
            ItemStack stack = this.stacks[0];
            this.stacks[0] = null;
            return stack;
        } else {
            return null;
        }
    }

    @Override
    public void setStack(int index, ItemStack stack) {
        // Replaces the slot without checks, so passing null empties it.
        this.stacks[0] = stack;
    }

    @Override
    public int getMaxCountPerStack() {
        return 64;
    }

    @Override
    public void markDirty() {

    }

    @Override
    public boolean canPlayerUse(Machine machine) {
        return true;
    }

    @Override
    public void onOpen(Machine machine) {
    }

    @Override
    public void onClose(Machine machine) {
    }

    @Override
    public boolean isValid(int index, ItemStack item) {
        return true;
    }

    @Override
    public int getProperty(int id) {
        return 0;
    }

    @Override
    public void setProperty(int id, int value) {

    }

    @Override
    public int getPropertyCount() {
        return 0;
    }

    @Override
    public void clear() {
        for(int i = 0; i < this.stacks.length; ++i) {
            this.stacks[i] = null;
        }

    }
}
