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
}
