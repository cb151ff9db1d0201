// Stand-in: the game's button under the name the title screen uses.
package game.base.client.gui;

import game.core.client.gui.Button;

public class MenuButton extends Button {
    public MenuButton(int id, int x, int y, String text) {
        super(id, x, y, text);
    }
}
