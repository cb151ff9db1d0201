// Stand-in: the game's scaled GUI size under the name the title screen uses.
package game.base.client.gui;

import game.core.client.GameClient;
import game.core.client.gui.ScaledResolution;

public class ScaledScreen extends ScaledResolution {
    public ScaledScreen(GameClient game) {
        super(game);
    }
}
