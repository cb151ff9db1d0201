// Stand-in for the game's creative inventory screen: the registered items, five rows of nine (the
// up and down keys move by a row), over the player's hotbar. A click on an item takes a full stack
// of it (the item stays); a stack put down on the items goes away. While it is open the player's window
// has a ContainerListenerAdapter, which tells the server of each slot that a click changed.
package game.core.client.gui.inventory;

import client.game.item.Item;
import client.game.item.ItemStack;
import game.core.entity.player.Player;
import game.core.inventory.Container;
import __i.__s.__u.ItemStackInventory;
import mod.game.client.gui.container.BaseContainerScreen;
import mod.game.client.gui.container.ContainerListenerAdapter;
import game.core.client.GameClient;
import org.lwjgl.input.Keyboard;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CreativeInventoryGui extends BaseContainerScreen {
    private static final List<Item> items = new ArrayList<>();
    private static int row;
    private final ContainerListenerAdapter listener = new ContainerListenerAdapter(null);

    public CreativeInventoryGui(Player player) {
        super(new Container() {
            {
                items.clear();
                for (Item item : Item.registry) {
                    items.add(item);
                }
                ItemStackInventory shown = new ItemStackInventory("Creative", false, 45) {
                    @Override
                    public ItemStack getStack(int slot) {
                        int index = row * 9 + slot;
                        return index < items.size() ? new ItemStack(items.get(index), items.get(index).getItemStackLimit()) : null;
                    }

                    @Override
                    public void setStack(int slot, ItemStack stack) {
                    }
                };
                for (int i = 0; i < 45; i++) {
                    addSlot(shown, i, 9 + i % 9 * 18, 18 + i / 9 * 18);
                }
                for (int col = 0; col < 9; col++) {
                    addSlot(player.inventory, col, 9 + col * 18, 112);
                }
            }
        });
        ySize = 136;
    }

    @Override
    public void initGui() {
        super.initGui();
        GameClient.player.inventoryContainer.removeListener(listener);
        GameClient.player.inventoryContainer.addListener(listener);
    }

    @Override
    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        GameClient.player.inventoryContainer.detectAndSendChanges();
    }

    @Override
    public void onGuiClosed() {
        super.onGuiClosed();
        GameClient.player.inventoryContainer.removeListener(listener);
    }

    @Override
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        if (keyCode == Keyboard.KEY_DOWN && (row + 5) * 9 < items.size()) {
            row++;
        } else if (keyCode == Keyboard.KEY_UP && row > 0) {
            row--;
        } else {
            super.keyTyped(typedChar, keyCode);
        }
    }

    @Override
    protected void drawForeground(int mouseX, int mouseY) {
        fontRenderer.drawString("Creative", 8, 6, 4210752);
    }

    @Override
    protected void drawBackground(float partialTicks, int mouseX, int mouseY) {
        drawDefaultBackground();
    }
}
