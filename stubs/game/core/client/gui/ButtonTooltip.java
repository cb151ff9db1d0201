// Stand-in for the game's tooltip place: where the pointer is, at which a screen draws a tooltip.
package game.core.client.gui;

import game.core.client.GameClient;

public class ButtonTooltip {
    private final int x;
    private final int y;

    public ButtonTooltip(GameClient game) {
        this.x = game.mouseX;
        this.y = game.mouseY;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
