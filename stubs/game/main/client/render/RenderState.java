// Stand-in: the game's GL helper (OpenGlHelper) under the item-pickup effect's names.
package game.main.client.render;

public class RenderState extends game.core.client.render.OpenGlHelper {
    public static final int lightmapTextureUnit = lightmapTexUnit;

    public static void setLightmap(int target, float x, float y) {
        setLightmapTextureCoords(target, x, y);
    }
}
