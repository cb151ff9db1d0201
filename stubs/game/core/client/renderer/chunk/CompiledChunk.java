// Stand-in for the game's compiled section: for each render layer whether it was begun and whether it
// holds faces, its tile entities, the face-to-face visibility and the translucent layer's saved vertices.
package game.core.client.renderer.chunk;

import __i.__s.__o.__j.__h.VisibilityData;
import app.game.tileentity.TileEntity;
import game.core.util.Direction;
import game.core.util.RenderLayer;

import java.util.ArrayList;
import java.util.List;

public class CompiledChunk {
    public static final CompiledChunk EMPTY = new CompiledChunk() {
        @Override
        public void setLayerUsed(RenderLayer layer) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void setLayerStarted(RenderLayer layer) {
            throw new UnsupportedOperationException();
        }

        @Override
        public boolean isVisible(Direction from, Direction to) {
            return false;
        }
    };
    private final boolean[] layersUsed = new boolean[RenderLayer.values().length];
    private final boolean[] layersStarted = new boolean[RenderLayer.values().length];
    private boolean empty = true;
    private final List<TileEntity> tileEntities = new ArrayList<>();
    private VisibilityData visibility = new VisibilityData();
    private List<double[]> vertexState;

    public boolean isEmpty() {
        return empty;
    }

    public void setLayerUsed(RenderLayer layer) {
        empty = false;
        layersUsed[layer.ordinal()] = true;
    }

    public boolean isLayerEmpty(RenderLayer layer) {
        return !layersUsed[layer.ordinal()];
    }

    public void setLayerStarted(RenderLayer layer) {
        layersStarted[layer.ordinal()] = true;
    }

    public boolean isLayerStarted(RenderLayer layer) {
        return layersStarted[layer.ordinal()];
    }

    public List<TileEntity> getTileEntities() {
        return tileEntities;
    }

    public void addTileEntity(TileEntity tileEntity) {
        tileEntities.add(tileEntity);
    }

    public boolean isVisible(Direction from, Direction to) {
        return visibility.isVisible(from, to);
    }

    public void setVisibility(VisibilityData visibility) {
        this.visibility = visibility;
    }

    public List<double[]> getVertexState() {
        return vertexState;
    }

    public void setVertexState(List<double[]> state) {
        this.vertexState = state;
    }
}
