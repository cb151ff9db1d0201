// Stand-in: a render chunk (one 16-block section, ChunkRenderDispatcher) as the chunk grid places it (and
// as the light tracker marks it, a Node).
package game.engine.client.render.chunk;

import game.core.client.render.chunk.Hit;
import game.core.client.renderer.RenderListener;
import game.core.client.renderer.chunk.CompiledChunk;
import game.core.util.BlockPos;
import game.core.world.World;

public class RenderChunk extends Hit implements game.engine.view.scene.node.Node {
    public RenderChunk(World world, RenderListener listener, BlockPos position, int index) {
        super(world, listener, position, index);
    }

    /** Moved to another section: built again before it is drawn. */
    public void setPosition(BlockPos position) {
        setCamera(position);
        setNeedsUpdate(true);
    }

    public void setNeedsUpdate(boolean needsUpdate) {
        setEnabled(needsUpdate);
    }

    @Override
    public void setDirty(boolean dirty) {
        setNeedsUpdate(dirty);
    }

    @Override
    public CompiledChunk getSection() {
        return getCompileState();
    }

    @Override
    public BlockPos getPos() {
        return getCamera();
    }

    /** Lets go of its world and buffers (the grid is dropped). */
    public void update() {
        reset();
    }
}
