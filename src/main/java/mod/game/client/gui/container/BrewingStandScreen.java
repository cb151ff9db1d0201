/*
 * Draws the brewing stand screen over a BrewingStandContainer built from the player's and the
 * stand's inventories. drawForeground writes the stand's title centred at the top and the player
 * inventory title lower down. drawBackground centres the panel, draws the base texture, then reads
 * field 0 of the stand's inventory each frame to draw the progress graphics only while that value
 * is positive.
 */
package mod.game.client.gui.container;

import game.core.client.render.GlStateManager;
import mod.game.inventory.BrewingStandContainer;
import game.core.inventory.Inventory;
import game.core.util.ResourceLocation;

public class BrewingStandScreen extends BaseContainerScreen {
    private static final ResourceLocation brewingTexture = new ResourceLocation("textures/gui/container/brewing_stand.png");
    private final game.core.entity.player.InventoryPlayer playerInventory;
    private Inventory brewingInventory;

    public BrewingStandScreen(game.core.entity.player.InventoryPlayer playerInventory, Inventory brewingInventory) {
        super(new BrewingStandContainer(playerInventory, brewingInventory));
        this.playerInventory = playerInventory;
        this.brewingInventory = brewingInventory;
    }

    @Override
    protected void drawForeground(int mouseX, int mouseY) {
        String title = brewingInventory.getTitleComponent().getText();
        fontRenderer.drawString(title, xSize / 2 - fontRenderer.getStringWidth(title) / 2, 6, 0x404040);
        fontRenderer.drawString(playerInventory.getTitleComponent().getText(), 8, ySize - 96 + 2, 0x404040);
    }

    @Override
    protected void drawBackground(float partialTicks, int mouseX, int mouseY) {
        GlStateManager.color(1f, 1f, 1f, 1f);
        mc.getTextureManager().bindTexture(brewingTexture);
        int x = (screenWidth - xSize) / 2;
        int y = (screenHeight - ySize) / 2;
        drawTexturedRect(x, y, 0, 0, xSize, ySize);
        // Progress from field 0: a shrinking bar plus a looping 7-frame overlay
        int progress = brewingInventory.getField(0);
        if (progress > 0) {
            // The bar starts at 28 pixels and shrinks in proportion to progress out of 400, for
            // example progress 100 gives 21 and progress 200 gives 14; progress of 400 or more
            // gives zero or less, which the check below skips.
            int height = (int) (28f * (1f - ((float) progress / 400f)));
            if (height > 0) {
                drawTexturedRect(x + 97, y + 16, 176, 0, 9, height);
            }

            // Each frame lasts two progress units and the cycle repeats every 14, for example
            // progress 15 gives 7 % 7 = 0 and a height of 29, while progress 13 gives index 6 and
            // draws nothing.
            int index = progress / 2 % 7;
            switch (index) {
            case 0:
                height = 29;
                break;
            case 1:
                height = 24;
                break;
            case 2:
                height = 20;
                break;
            case 3:
                height = 16;
                break;
            case 4:
                height = 11;
                break;
            case 5:
                height = 6;
                break;
            case 6:
                height = 0;
                break;
            }
            if (height > 0) {
                // The frame is anchored to the bottom of a 29-pixel area: both the screen y and
                // the texture v move down by 29 - height, so the lower part of the overlay is
                // shown.
                drawTexturedRect(x + 65, y + 14 + 29 - height, 185, 29 - height, 12, height);
            }
        }
    }
}
