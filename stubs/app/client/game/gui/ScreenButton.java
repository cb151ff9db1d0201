// Stand-in: the game's button under the name that the message screen uses.
package app.client.game.gui;

import game.core.client.gui.Button;

public class ScreenButton extends Button {
    public ScreenButton(int id, int x, int y, String text) {
        super(id, x, y, text);
    }
}
