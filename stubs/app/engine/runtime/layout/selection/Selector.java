// Stand-in: a render chunk (RenderChunk, the ChunkRenderDispatcher) as the selector factories make it; with
// display lists (AltSelector) the batcher records each layer into the list that it names.
package app.engine.runtime.layout.selection;

import __i.__s.__o.__j.__h.ChunkRenderList;
import __i.__s.__o.__j.__h.VboRenderContext;
import app.engine.model.Owner;
import app.engine.runtime.layout.Layout;
import app.engine.spec.Spec;
import game.core.util.BlockPos;
import game.core.util.RenderLayer;
import game.core.world.World;
import game.engine.client.render.WorldRenderer;
import game.engine.client.render.chunk.RenderChunk;

public class Selector extends RenderChunk implements VboRenderContext {
    public Selector(Owner owner, Layout layout, Spec spec, int init) {
        super((World) owner, (WorldRenderer) layout, (BlockPos) spec, init);
    }

    /** The layer's display list (an AltSelector's), or -1 for none. */
    @Override
    public int compile(RenderLayer pass, ChunkRenderList renderList) {
        return this instanceof AltSelector ? ((AltSelector) this).indexOf(pass, (Restriction) renderList) : -1;
    }
}
