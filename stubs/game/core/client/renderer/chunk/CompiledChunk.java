// Stand-in: the compiled section (ChunkRenderList) under the names the render chunk uses: a layer used
// (it holds faces: started there) and started (begun: finished there), its tile entities, its
// visibility and the translucent layer's saved vertices (its owner); the light tracker's Section.
package game.core.client.renderer.chunk;

import __i.__s.__o.__j.RenderChunk;
import __i.__s.__o.__j.__h.ChunkRenderList;
import __i.__s.__o.__j.__h.Culler;
import __i.__s.__o.__j.__h.VisibilityData;
import app.game.tileentity.TileEntity;
import game.core.util.Direction;
import game.core.util.RenderLayer;

import java.util.List;

public class CompiledChunk extends ChunkRenderList implements app.engine.runtime.layout.selection.Restriction, game.engine.view.scene.node.Section {
    public static final CompiledChunk EMPTY = new CompiledChunk() {
        @Override
        protected void markStarted(RenderLayer pass) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void markFinished(RenderLayer pass) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean contains(Direction from, Direction to) {
            return false;
        }
    };

    public void setLayerUsed(RenderLayer layer) {
        markStarted(layer);
    }

    public boolean isLayerEmpty(RenderLayer layer) {
        return hasNotStarted(layer);
    }

    /** No faces in it (not built yet, or all air): a light that moves changes nothing of it. */
    @Override
    public boolean isLoaded() {
        return isEmpty();
    }

    /** allows's other name for the display-list render chunk: the layer is empty. */
    @Override
    public boolean allows(RenderLayer layer) {
        return isLayerEmpty(layer);
    }

    public void setLayerStarted(RenderLayer layer) {
        markFinished(layer);
    }

    public boolean isLayerStarted(RenderLayer layer) {
        return isFinished(layer);
    }

    public void addTileEntity(TileEntity tileEntity) {
        addBlockEntity(tileEntity);
    }

    public boolean isVisible(Direction from, Direction to) {
        return contains(from, to);
    }

    public void setVisibility(VisibilityData visibility) {
        setCuller(new Culler(visibility));
    }

    public List<double[]> getVertexState() {
        return getOwner() == null ? null : getOwner().vertices;
    }

    public void setVertexState(List<double[]> state) {
        setOwner(new RenderChunk.Owner(state));
    }
}
