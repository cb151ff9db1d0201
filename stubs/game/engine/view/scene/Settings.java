// Stand-in for the render settings as a crash report line describes them: the graphics choice and
// whether sections are drawn from vertex buffers or display lists.
package game.engine.view.scene;

import game.core.client.GameClient;
import game.core.client.renderer.GlHelper;

public class Settings {
    public static String describe() {
        GameClient game = GameClient.getInstance();
        String graphics = game == null ? "none" : game.gameSettings.graphics.getValueKey();
        return "Graphics: " + graphics + ", sections: " + (GlHelper.useVbo() ? "vertex buffers" : "display lists");
    }
}
