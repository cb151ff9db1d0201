// Stand-in: the game client under the name some modules use (ClientContext.settings, .renderer,
// .camera, resetColor()); one class, GameClient, whose current settings, renderer and camera these are.
package game.core.context;

import game.core.client.GameClient;
import game.core.client.render.Camera;
import game.core.client.render.GameRenderer;
import game.core.client.render.GlState;
import game.core.client.settings.GameSettings;

public class ClientContext extends GameClient {
    public static GameSettings settings;
    public static GameRenderer renderer;
    public static Camera camera;

    private ClientContext() {
        super(null);
    }

    /** The game client that these name: called when it is made. */
    public static void use(GameClient game) {
        settings = game.gameSettings;
        renderer = game.renderer;
        camera = game.camera;
    }

    public static void resetColor() {
        GlState.resetColor();
    }
}
