// Stand-in: the game's base screen under the name the title screen uses; its buttons are
// MenuButtons, so a click on one goes to actionPerformed(MenuButton).
package game.base.client.gui;

import game.core.client.gui.Button;
import game.core.client.gui.Screen;

import java.io.IOException;

public class BaseScreen extends Screen {
    @Override
    protected void actionPerformed(Button button) throws IOException {
        if (button instanceof MenuButton) {
            actionPerformed((MenuButton) button);
        }
    }

    protected void actionPerformed(MenuButton button) throws IOException {
    }
}
