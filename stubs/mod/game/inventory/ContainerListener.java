// Stand-in for the game's container listener under its other names (sendSlotContents = onSlotUpdate...):
// one listener type, HandlerListener.
package mod.game.inventory;

import app.game.screen.HandlerListener;
import app.game.screen.ScreenHandler;
import client.game.item.ItemStack;
import game.core.inventory.Container;
import game.core.inventory.Inventory;

import java.util.List;

public interface ContainerListener extends HandlerListener {
    void sendAllContents(Container container, List<ItemStack> stacks);

    void sendSlotContents(Container container, int slot, ItemStack stack);

    void sendWindowProperty(Container container, int property, int value);

    void sendAllProperties(Container container, IInventory inventory);

    default void onContentsUpdate(ScreenHandler handler, List<ItemStack> stacks) {
        sendAllContents((Container) handler, stacks);
    }

    default void onSlotUpdate(ScreenHandler handler, int slot, ItemStack stack) {
        sendSlotContents((Container) handler, slot, stack);
    }

    default void onPropertyUpdate(ScreenHandler handler, int property, int value) {
        sendWindowProperty((Container) handler, property, value);
    }

    default void onInventoryUpdate(ScreenHandler handler, Inventory inventory) {
        sendAllProperties((Container) handler, inventory);
    }
}
