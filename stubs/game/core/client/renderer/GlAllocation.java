// Stand-in for the game's GL memory helper: direct native-order buffers.
package game.core.client.renderer;

import org.lwjgl.BufferUtils;

import java.nio.FloatBuffer;

public class GlAllocation {
    public static java.nio.IntBuffer createIntBuffer(int count) {
        return BufferUtils.createIntBuffer(count);
    }

    public static FloatBuffer createFloatBuffer(int count) {
        return BufferUtils.createFloatBuffer(count);
    }

    /** The first of that many new display lists (0 without a window). */
    public static int generateDisplayLists(int count) {
        return game.core.client.render.GlState.active() ? org.lwjgl.opengl.GL11.glGenLists(count) : 0;
    }
}
