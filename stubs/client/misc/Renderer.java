// Stand-in for the drawing helpers that client.misc.RenderHelper uses: the element indices of quads (each quad's four
// corners, then the restart marker), and drawing a buffer's vertices by them while the window is open: each run between
// negative markers as a triangle fan (a run with a corner that the buffer does not hold is left out), scaled across and up,
// with or without the depth test and blending.
package client.misc;

import game.core.client.render.BufferBuilder;
import game.core.client.render.GlState;
import org.lwjgl.opengl.GL11;

import java.util.List;

public class Renderer {
    public static int[] buildIndices(int quads, int restart) {
        int[] indices = new int[quads * 5];
        for (int i = 0; i < indices.length; i++) {
            indices[i] = i % 5 == 4 ? restart : i / 5 * 4 + i % 5;
        }
        return indices;
    }

    public static void draw(BufferBuilder buffer, int[] indices, float scaleX, float scaleY, boolean depthTest, boolean blend) {
        if (!GlState.active()) {
            return;
        }
        List<double[]> vertices = buffer.getVertexData();
        GlState.pushMatrix();
        GlState.scale(scaleX, scaleY, 1.0F);
        if (!depthTest) {
            GlState.disableDepth();
        }
        if (blend) {
            GlState.enableBlend();
        }
        for (int start = 0, end; start < indices.length; start = end + 1) {
            end = start;
            boolean held = true;
            for (; end < indices.length && indices[end] >= 0; end++) {
                held &= indices[end] < vertices.size();
            }
            if (held && end > start) {
                GL11.glBegin(GL11.GL_TRIANGLE_FAN);
                for (int i = start; i < end; i++) {
                    double[] v = vertices.get(indices[i]);
                    GL11.glColor4d(v[5], v[6], v[7], v[8]);
                    GL11.glTexCoord2d(v[3], v[4]);
                    GL11.glVertex3d(v[0], v[1], v[2]);
                }
                GL11.glEnd();
            }
        }
        if (blend) {
            GlState.disableBlend();
        }
        if (!depthTest) {
            GlState.enableDepth();
        }
        GlState.popMatrix();
    }
}
