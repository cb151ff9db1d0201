// Stand-in: the game's render state under the render dispatcher's name; the same calls as GlState.
package game.engine.client.render;

public class RenderState extends game.core.client.render.GlState {
    public static final int lightmapTextureUnit = game.core.client.render.OpenGlHelper.lightmapTexUnit;

    public static void setLightmap(int unit, float u, float v) {
        game.core.client.render.OpenGlHelper.setLightmapTextureCoords(unit, u, v);
    }
}
