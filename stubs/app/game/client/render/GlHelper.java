// Stand-in: the game's GL helper (OpenGlHelper) under the held-block layer's names.
package app.game.client.render;

public class GlHelper extends game.core.client.render.OpenGlHelper {
    public static final int LIGHTMAP_UNIT = lightmapTexUnit;

    public static void setLightmapCoords(int target, float x, float y) {
        setLightmapTextureCoords(target, x, y);
    }
}
