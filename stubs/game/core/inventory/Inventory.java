// Stand-in for the game's inventory: numbered slots of item stacks, a name (shown as the window's
// title) and numbered fields (a machine's progress; 0 where it keeps none). It answers to both forms of
// its members that the files call (getSizeInventory/getSize/size, getStackInSlot/getStack,
// decrStackSize/takeStack/removeStack, setInventorySlotContents/setStack, ...; the villager's farming calls
// getSize, getStack, setStack): an inventory writes one
// form of each. Its user is a Player (Machine its other name).
package game.core.inventory;

import app.core.text.TextComponent;
import app.game.entity.machine.Machine;
import client.game.item.ItemStack;
import game.core.entity.player.Player;

public interface Inventory extends mod.game.inventory.IInventory {
    default int getSizeInventory() {
        return getSize();
    }

    default int getSize() {
        return size();
    }

    default int size() {
        return getSizeInventory();
    }

    default ItemStack getStackInSlot(int slot) {
        return getStack(slot);
    }

    default ItemStack getStack(int slot) {
        return getStackInSlot(slot);
    }

    default int getInventoryStackLimit() {
        return getMaxCountPerStack();
    }

    default int getMaxCountPerStack() {
        return 64;
    }

    /** Takes up to count items off the slot and returns them (null when the slot is empty). */
    default ItemStack decrStackSize(int slot, int count) {
        return takeStack(slot, count);
    }

    default ItemStack takeStack(int slot, int count) {
        return removeStack(slot, count);
    }

    default ItemStack removeStack(int slot, int count) {
        return decrStackSize(slot, count);
    }

    /** Takes the slot's whole stack out (null when the slot is empty). */
    default ItemStack removeStack(int slot) {
        ItemStack stack = getStackInSlot(slot);
        setInventorySlotContents(slot, null);
        return stack;
    }

    default void setInventorySlotContents(int slot, ItemStack stack) {
        setStack(slot, stack);
    }

    default void setStack(int slot, ItemStack stack) {
        setInventorySlotContents(slot, stack);
    }

    default boolean isItemValidForSlot(int slot, ItemStack stack) {
        return isValid(slot, stack);
    }

    default boolean isValid(int slot, ItemStack stack) {
        return isItemValidForSlot(slot, stack);
    }

    void markDirty();

    default boolean canPlayerUse(Player player) {
        return canPlayerUse((Machine) player);
    }

    default boolean canPlayerUse(Machine player) {
        return true;
    }

    default void onOpen(Player player) {
        onOpen((Machine) player);
    }

    default void onOpen(Machine player) {
    }

    default void onClose(Player player) {
        onClose((Machine) player);
    }

    default void onClose(Machine player) {
    }

    /** The window title: the inventory's name as it is (a key is not looked up in the language files). */
    default TextComponent getTitleComponent() {
        return new TextComponent(getName());
    }

    /** The window title under its other name. */
    default TextComponent getDisplayName() {
        return getTitleComponent();
    }

    String getName();

    default int getField(int id) {
        return getProperty(id);
    }

    default int getProperty(int id) {
        return 0;
    }

    default void setProperty(int id, int value) {
    }

    default int getPropertyCount() {
        return 0;
    }

    /** Empties every slot. */
    default void clear() {
        for (int slot = 0; slot < getSizeInventory(); slot++) {
            setInventorySlotContents(slot, null);
        }
    }
}
