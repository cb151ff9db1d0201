// Stand-in for the game's button widget: a labelled box that a screen draws and clicks.
package game.core.client.gui;

import game.core.client.GameClient;
import game.core.client.render.GlState;
import game.core.util.ResourceLocation;
import org.lwjgl.opengl.GL11;

public class Button implements game.client.gui.element.base.GuiElements.GuiElement {
    protected static final ResourceLocation buttonTextures = new ResourceLocation("textures/gui/widgets.png");
    public int id;
    public int xPosition;
    public int yPosition;
    public int width;
    public int height;
    public String displayString;
    public boolean enabled = true;
    public boolean visible = true;
    /** Where the button's art starts on the widgets texture (u), and its height there. */
    protected int textureX = 0;
    protected int textureHeight = 20;

    public Button(int id, int x, int y, String text) {
        this(id, x, y, 200, 20, text);
    }

    public Button(int id, int x, int y, int width, int height, String text) {
        this.id = id;
        this.xPosition = x;
        this.yPosition = y;
        this.width = width;
        this.height = height;
        this.displayString = text;
    }

    public int getWidth() {
        return width;
    }

    public void drawButton(GameClient game, int mouseX, int mouseY) {
        if (!this.visible) {
            return;
        }
        boolean hovered = mouseX >= xPosition && mouseY >= yPosition && mouseX < xPosition + width && mouseY < yPosition + height;
        int state = getHoverState(hovered);
        Gui.drawRect(xPosition, yPosition, xPosition + width, yPosition + height, state == 0 ? 0xFF303030 : state == 2 ? 0xFF7080C0 : 0xFF606060);
        mouseDragged(game, mouseX, mouseY);
        game.fontRenderer.drawCenteredString(displayString, xPosition + width / 2.0F, yPosition + (height - 8) / 2.0F, enabled ? 0xFFFFFFFF : 0xFFA0A0A0);
    }

    /** 0 disabled, 1 plain, 2 under the pointer (the row of the button texture). */
    protected int getHoverState(boolean mouseOver) {
        return !enabled ? 0 : mouseOver ? 2 : 1;
    }

    /** Called as the button is drawn, with the pointer's place (a slider follows it here). */
    protected void mouseDragged(GameClient game, int mouseX, int mouseY) {
    }

    /** The pointer's button is let go after a press on this button. */
    public void mouseReleased(int mouseX, int mouseY) {
    }

    /** Draws the part (u, v, width, height; 256 to the texture's side) of the bound texture at (x, y). */
    public void drawTexturedRect(int x, int y, int u, int v, int w, int h) {
        if (!GlState.active()) {
            return;
        }
        float f = 1.0F / 256.0F;
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glBegin(GL11.GL_QUADS);
        GL11.glTexCoord2f(u * f, (v + h) * f);
        GL11.glVertex2d(x, y + h);
        GL11.glTexCoord2f((u + w) * f, (v + h) * f);
        GL11.glVertex2d(x + w, y + h);
        GL11.glTexCoord2f((u + w) * f, v * f);
        GL11.glVertex2d(x + w, y);
        GL11.glTexCoord2f(u * f, v * f);
        GL11.glVertex2d(x, y);
        GL11.glEnd();
        GL11.glDisable(GL11.GL_TEXTURE_2D);
    }

    public boolean mousePressed(GameClient game, int mouseX, int mouseY) {
        return enabled && visible && mouseX >= xPosition && mouseY >= yPosition && mouseX < xPosition + width && mouseY < yPosition + height;
    }
}
