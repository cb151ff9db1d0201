// Stand-in: the game's item lighting (RenderHelper) under the dragon death rays' name.
package app.game.client.render;

public class LightingHelper extends game.core.client.render.RenderHelper {
    public static void enableItemLighting() {
        enableStandardItemLighting();
    }
}
