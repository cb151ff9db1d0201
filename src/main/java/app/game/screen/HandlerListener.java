/*
 * Callback interface through which a ScreenHandler reports changes: its full list of stacks, one
 * slot's stack, an integer property, or an inventory.
 */
package app.game.screen;

import client.game.item.ItemStack;
import game.core.inventory.Inventory;

import java.util.List;

public interface HandlerListener
{
    void onContentsUpdate(ScreenHandler handler, List<ItemStack> stacks);

    void onSlotUpdate(ScreenHandler handler, int slot, ItemStack stack);

    void onPropertyUpdate(ScreenHandler handler, int property, int value);

    void onInventoryUpdate(ScreenHandler handler, Inventory inventory);
}
