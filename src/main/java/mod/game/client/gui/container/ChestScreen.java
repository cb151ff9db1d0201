/*
 * Draws a chest screen whose height follows the chest's size, over a ChestContainer built from
 * both inventories and the current player. The constructor works out the row count and ySize
 * before any drawing. drawBackground then joins two slices of one texture to match that height.
 */
package mod.game.client.gui.container;

import game.core.client.Game;
import game.core.client.render.GlStateManager;
import mod.game.inventory.ChestContainer;
import game.core.inventory.Inventory;
import game.core.util.ResourceLocation;

public class ChestScreen extends BaseContainerScreen {
    private static final ResourceLocation chestTexture = new ResourceLocation("textures/gui/container/generic_54.png");
    private Inventory playerInventory;

    public Inventory chestInventory;
    private int rows;

    public ChestScreen(Inventory playerInventory, Inventory chestInventory) {
        super(new ChestContainer(playerInventory, chestInventory, Game.prepare().player));
        this.playerInventory = playerInventory;
        this.chestInventory = chestInventory;
        drawTitle = false;

        int totalHeight = 222;
        int offset = totalHeight - 108;
        // Integer division drops any slots beyond a multiple of 9.
        rows = chestInventory.getSizeInventory() / 9;
        // The fixed part is 222 - 108 = 114 pixels, so a 27-slot chest gives 3 rows and ySize 114
        // + 54 = 168.
        ySize = offset + rows * 18;
    }

    @Override
    protected void drawForeground(int mouseX, int mouseY) {
        fontRenderer.drawString(chestInventory.getTitleComponent().getText(), 8, 6, 0x404040);
        // ySize - 96 + 2 puts this label just inside the top of the 96-pixel player section drawn
        // below.
        fontRenderer.drawString(playerInventory.getTitleComponent().getText(), 8, ySize - 96 + 2, 0x404040);
    }

    @Override
    protected void drawBackground(float partialTicks, int mouseX, int mouseY) {
        GlStateManager.color(1f, 1f, 1f, 1f);
        mc.getTextureManager().bindTexture(chestTexture);
        int x = (screenWidth - xSize) / 2;
        int y = (screenHeight - ySize) / 2;
        // The top slice covers the header plus only as many slot rows as the chest has.
        drawTexturedRect(x, y, 0, 0, xSize, rows * 18 + 17);
        // The player section is copied from texture row 126 and placed directly under the top
        // slice, whatever the row count.
        drawTexturedRect(x, y + rows * 18 + 17, 0, 126, xSize, 96);
    }
}
