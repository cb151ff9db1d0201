// Stand-in for the game's tessellator: one shared BufferBuilder, drawn with GL11 immediate mode.
package game.core.client.render;

import org.lwjgl.opengl.GL11;

/**
 * Replays the shared buffer as one immediate-mode batch in its mode, then empties it, even with no
 * window open.
 */
public class Tessellator {
    private static final Tessellator instance = new Tessellator();
    private final WorldRenderer buffer = new WorldRenderer();

    public static Tessellator getInstance() {
        return instance;
    }

    public BufferBuilder getBuffer() {
        return buffer;
    }

    /** getBuffer's other name. */
    public BufferBuilder getBuilder() {
        return buffer;
    }

    public WorldRenderer getWorldRenderer() {
        return buffer;
    }

    public void draw() {
        if (GlState.active()) {
            GL11.glBegin(buffer.mode);
            for (double[] v : buffer.vertices) {
                GL11.glColor4d(v[5], v[6], v[7], v[8]);
                GL11.glTexCoord2d(v[3], v[4]);
                GL11.glNormal3d(v[9], v[10], v[11]);
                GL11.glVertex3d(v[0], v[1], v[2]);
            }
            GL11.glEnd();
        }
        buffer.vertices.clear();
    }
}
