// Stand-in for the game's render chunk factory as the selector factories implement it; the chunk grid
// asks it through the chunk compiler.
package app.engine.runtime.layout.selection;

import __i.__s.__e.BlockAccess;
import __i.__s.__o.__j.ChunkRenderBuilder;
import __i.__s.__o.__j.__h.RenderContext;
import __i.__s.__r.ChunkPos;
import app.engine.model.Owner;
import app.engine.runtime.layout.Layout;
import app.engine.spec.Spec;
import game.engine.client.render.chunk.RenderChunkFactory;

public interface SelectorFactory extends RenderChunkFactory {
    Selector create(Owner owner, Layout layout, Spec spec, int init);

    @Override
    default RenderContext compile(BlockAccess world, ChunkRenderBuilder renderer, ChunkPos corner, int index) {
        return create((Owner) world, (Layout) renderer, (Spec) corner, index);
    }
}
