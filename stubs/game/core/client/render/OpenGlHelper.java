// Stand-in for the game's GL helper: the lightmap texture unit and its coordinates (block light,
// sky light, 0-240), which are kept as the last ones set and sent to GL while the window is open.
package game.core.client.render;

import org.lwjgl.opengl.GL13;

public class OpenGlHelper {
    public static final int lightmapTexture = GL13.GL_TEXTURE1;
    public static final int lightmapTexUnit = GL13.GL_TEXTURE1;
    public static final int defaultTexUnit = GL13.GL_TEXTURE0;
    public static float lastBrightnessX;
    public static float lastBrightnessY;

    public static void setLightmapTextureCoords(int target, float x, float y) {
        if (GlState.active()) {
            GL13.glMultiTexCoord2f(target, x, y);
        }
        lastBrightnessX = x;
        lastBrightnessY = y;
    }
}
