// Stand-in for the game's vertex buffer object: the vertices uploaded from a buffer, drawn with GL11
// while the window is open.
package game.core.client.renderer.vertex;

import game.core.client.render.BufferBuilder;
import game.core.client.render.GlState;
import org.lwjgl.opengl.GL11;

import java.util.ArrayList;
import java.util.List;

public class VertexBuffer implements __i.__s.__o.__j.__z.BufferUploadSink {
    private List<double[]> vertices = new ArrayList<double[]>();

    /**
     * The format is ignored here and no GL buffer is generated, unlike the game's vertex buffer,
     * which creates one.
     */
    public VertexBuffer(int format) {
    }

    @Override
    public void bufferData(BufferBuilder buffer) {
        vertices = new ArrayList<double[]>(buffer.getVertexData());
    }

    public int getVertexCount() {
        return vertices.size();
    }

    public void drawArrays(int mode) {
        if (!GlState.active()) {
            return;
        }
        GL11.glBegin(mode);
        for (double[] v : vertices) {
            GL11.glColor4d(v[5], v[6], v[7], v[8]);
            GL11.glTexCoord2d(v[3], v[4]);
            GL11.glNormal3d(v[9], v[10], v[11]);
            GL11.glVertex3d(v[0], v[1], v[2]);
        }
        GL11.glEnd();
    }

    public void deleteBuffers() {
        vertices = new ArrayList<double[]>();
    }
}
