// Stand-in for a render chunk drawn from GL display lists (one list for each render layer).
package __i.__s.__o.__j.__h;

import game.core.util.RenderLayer;

public interface VboRenderContext {
    /** The display list of the layer, or -1 when the section has nothing in it. */
    int compile(RenderLayer pass, ChunkRenderList renderList);
}
