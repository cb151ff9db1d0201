// Stand-in: the game's scaled GUI size under the name the shader effect uses.
package game.core.client.gui;

import game.core.client.GameClient;

public class ScaledScreenSize extends ScaledResolution {
    public ScaledScreenSize(GameClient game) {
        super(game);
    }
}
