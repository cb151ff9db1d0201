// Stand-in for the game's buffer drawer: sends a finished buffer's vertices to GL (recorded into a display list).
package __i.__s.__o.__j;

import game.core.client.render.GlState;
import org.lwjgl.opengl.GL11;

public class ChunkLayerBuilder {
    public void compile(RenderChunk buffer) {
        if (!GlState.active()) {
            return;
        }
        GL11.glBegin(GL11.GL_QUADS);
        for (double[] v : buffer.getVertexData()) {
            GL11.glColor4d(v[5], v[6], v[7], v[8]);
            GL11.glTexCoord2d(v[3], v[4]);
            GL11.glNormal3d(v[9], v[10], v[11]);
            GL11.glVertex3d(v[0], v[1], v[2]);
        }
        GL11.glEnd();
    }
}
