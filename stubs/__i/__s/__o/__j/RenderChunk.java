// Stand-in: the game's vertex buffer as the chunk batcher uploads it (a layer's buffer of a section
// build); Owner is the vertex state that a compiled section keeps for its translucent layer.
package __i.__s.__o.__j;

import game.core.client.render.BufferBuilder;

import java.util.List;

public class RenderChunk extends BufferBuilder {
    /** setTranslation's other name. */
    public void setOffset(double x, double y, double z) {
        setTranslation(x, y, z);
    }

    /** The vertices of a buffer, kept to be sorted again later. */
    public static class Owner {
        public final List<double[]> vertices;

        public Owner(List<double[]> vertices) {
            this.vertices = vertices;
        }
    }
}
