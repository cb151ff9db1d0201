// Stand-in for the game's crafting table screen: the table's window (its result, its 3x3 grid and the
// player's slots) under its titles, drawn plain as the inventory's screen is.
package mod.game.client.gui.container;

import game.core.client.render.GlStateManager;
import game.core.inventory.Container;
import game.core.util.ResourceLocation;
import game.engine.client.resources.I18n;

public class CraftingTableScreen extends BaseContainerScreen {
    private static final ResourceLocation tableTexture = new ResourceLocation("textures/gui/container/crafting_table.png");

    public CraftingTableScreen(Container container) {
        super(container);
    }

    @Override
    protected void drawForeground(int mouseX, int mouseY) {
        fontRenderer.drawString(I18n.format("container.crafting"), 28, 6, 0x404040);
        fontRenderer.drawString(I18n.format("container.inventory"), 8, ySize - 96 + 2, 0x404040);
    }

    @Override
    protected void drawBackground(float partialTicks, int mouseX, int mouseY) {
        GlStateManager.color(1.0F, 1.0F, 1.0F, 1.0F);
        mc.getTextureManager().bindTexture(tableTexture);
        drawTexturedModalRect(guiLeft, guiTop, 0, 0, xSize, ySize);
    }
}
