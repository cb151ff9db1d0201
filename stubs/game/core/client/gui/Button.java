// Stand-in for the game's button widget: a labelled box that a screen draws and clicks.
package game.core.client.gui;

import game.core.client.GameClient;

public class Button {
    public int id;
    public int xPosition;
    public int yPosition;
    public int width;
    public int height;
    public String displayString;
    public boolean enabled = true;
    public boolean visible = true;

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

    public void drawButton(GameClient game, int mouseX, int mouseY) {
        if (!this.visible) {
            return;
        }
        boolean hovered = mouseX >= xPosition && mouseY >= yPosition && mouseX < xPosition + width && mouseY < yPosition + height;
        Gui.drawRect(xPosition, yPosition, xPosition + width, yPosition + height, !enabled ? 0xFF303030 : hovered ? 0xFF7080C0 : 0xFF606060);
        game.fontRenderer.drawCenteredString(displayString, xPosition + width / 2.0F, yPosition + (height - 8) / 2.0F, enabled ? 0xFFFFFFFF : 0xFFA0A0A0);
    }

    public boolean mousePressed(GameClient game, int mouseX, int mouseY) {
        return enabled && visible && mouseX >= xPosition && mouseY >= yPosition && mouseX < xPosition + width && mouseY < yPosition + height;
    }
}
