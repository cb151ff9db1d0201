// Stand-in: the game client under the name some modules use (Game.player, Game.thePlayer); one class,
// GameClient. `premium` is the paid-edition flag that paid features check: there is no billing here,
// so it answers unpaid (false), and only a test's own call sets it.
package game.core.client;

public class Game extends GameClient {
    public static boolean premium;

    private Game() {
        super(null);
    }

    /** The game client (another name of getInstance). */
    public static GameClient prepare() {
        return getInstance();
    }

    /** The game's texture manager. */
    public static game.core.client.render.TextureManager getTextures() {
        return getInstance().getTextureManager();
    }

    private static final game.engine.render.light.LightCache LIGHT_CACHE = new game.engine.render.light.LightCache();

    /** The light cache of the blocks being drawn. */
    public static game.engine.render.light.LightCache lightCache() {
        return LIGHT_CACHE;
    }

    /** The game client, which holds the model manager (another name of getInstance). */
    public static GameClient getResources() {
        return getInstance();
    }

    public static GameClient getGame() {
        return getInstance();
    }

    /** The game's error log line (standard error). */
    public static void error(String message) {
        System.err.println("[Game] " + message);
    }
}
