// Stand-in: the game's item lighting (RenderHelper) under the stuck-arrows layer's names.
package game.engine.client.render;

public class Lighting extends game.core.client.render.RenderHelper {
    public static void disable() {
        disableStandardItemLighting();
    }

    public static void enable() {
        enableStandardItemLighting();
    }
}
