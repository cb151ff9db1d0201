/*
 * Draws the dispenser screen over a DispenserContainer built from the player's and the dispenser's
 * inventories. drawForeground places the two titles. drawBackground centres the panel and draws it
 * from the texture in one piece, with no state beyond the two inventories.
 */
package mod.game.client.gui.container;

import game.core.client.render.GlStateManager;
import mod.game.inventory.DispenserContainer;
import game.core.inventory.Inventory;
import game.core.util.ResourceLocation;

public class DispenserScreen extends BaseContainerScreen {
    private static final ResourceLocation dispenserTexture = new ResourceLocation("textures/gui/container/dispenser.png");
    private final game.core.entity.player.InventoryPlayer playerInventory;

    public Inventory dispenserInventory;

    public DispenserScreen(game.core.entity.player.InventoryPlayer playerInventory, Inventory dispenserInventory) {
        super(new DispenserContainer(playerInventory, dispenserInventory));
        this.playerInventory = playerInventory;
        this.dispenserInventory = dispenserInventory;
    }

    @Override
    protected void drawForeground(int mouseX, int mouseY) {
        String title = dispenserInventory.getTitleComponent().getText();
        // The title is centred on the panel: if xSize were 176 and the text 40 pixels wide, it
        // would start at 88 - 20 = 68.
        fontRenderer.drawString(title, xSize / 2 - fontRenderer.getStringWidth(title) / 2, 6, 0x404040);
        // The player title sits two pixels below ySize - 96, near the top of the player inventory
        // area.
        fontRenderer.drawString(playerInventory.getTitleComponent().getText(), 8, ySize - 96 + 2, 0x404040);
    }

    @Override
    protected void drawBackground(float partialTicks, int mouseX, int mouseY) {
        GlStateManager.color(1f, 1f, 1f, 1f);
        mc.getTextureManager().bindTexture(dispenserTexture);
        // The panel is centred on the screen, using integer division on the leftover width and
        // height.
        int x = (screenWidth - xSize) / 2;
        int y = (screenHeight - ySize) / 2;
        // The whole panel comes from the top-left corner of the texture at xSize by ySize, so the
        // texture must be at least that size.
        drawTexturedRect(x, y, 0, 0, xSize, ySize);
    }
}
