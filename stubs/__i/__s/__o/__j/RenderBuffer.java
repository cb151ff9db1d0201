// Stand-in: the game's vertex buffer under the name the section buffers use (one per render layer,
// VisibilitySetCache); its quads are sorted farthest first by IndexDistanceComparator.
package __i.__s.__o.__j;

import game.core.client.render.BufferBuilder;

import java.util.Comparator;

public class RenderBuffer extends RenderChunk {
    public RenderBuffer() {
    }

    /** A buffer sized for that many bytes (the list grows as needed). */
    public RenderBuffer(int capacity) {
    }

    /** Quad indices ordered by their distances, farthest first. */
    public static Comparator<Integer> farthestFirst(BufferBuilder buffer, float[] distances) {
        return new IndexDistanceComparator(buffer instanceof RenderBuffer ? (RenderBuffer) buffer : null, distances);
    }
}
