/*
 * Passes container changes on to the client's network connection. Only slot updates are forwarded,
 * through the static Game.connection. The other three callbacks do nothing.
 */
package mod.game.client.gui.container;

import java.util.List;

import game.core.client.Game;
import game.core.inventory.Container;
import mod.game.inventory.ContainerListener;
import mod.game.inventory.IInventory;
import client.game.item.ItemStack;

public class ContainerListenerAdapter implements ContainerListener
{
    private final Game game;

    public ContainerListenerAdapter(Game game)
    {
        this.game = game;
    }

    public void sendAllContents(Container containerToSend, List<ItemStack> itemsList)
    {
    }

    public void sendSlotContents(Container containerToSend, int slotInd, ItemStack stack)
    {
        // Only the stack and slot index are sent; the container argument is not passed on.
        Game.connection.sendSlotUpdate(stack, slotInd);
    }

    public void sendWindowProperty(Container containerIn, int varToUpdate, int newValue)
    {
    }

    public void sendAllProperties(Container containerIn, IInventory inventory)
    {
    }
}
