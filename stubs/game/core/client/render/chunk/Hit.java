// Stand-in: a render chunk (one 16-block section, ChunkRenderDispatcher) as the render list holds it and
// the chunk batcher handles it (RenderContext; with display lists, one for each layer).
package game.core.client.render.chunk;

import __i.__s.__o.__j.__h.ChunkBuildTask;
import __i.__s.__o.__j.__h.ChunkRenderList;
import __i.__s.__o.__j.__h.RenderContext;
import __i.__s.__o.__j.__h.VboRenderContext;
import __i.__s.__o.__j.__z.BufferUploadSink;
import game.core.client.render.GlState;
import game.core.util.RenderLayer;
import org.lwjgl.opengl.GL11;
import java.util.concurrent.locks.ReentrantLock;
import game.core.client.renderer.RenderListener;
import game.core.client.renderer.chunk.ChunkRenderDispatcher;
import game.core.util.BlockPos;
import game.core.world.World;

public class Hit extends ChunkRenderDispatcher implements RenderContext, VboRenderContext {
    private int displayLists = -1;

    public Hit(World world, RenderListener listener, BlockPos position, int index) {
        super(world, listener, position, index);
    }

    @Override
    public ReentrantLock getLock() {
        return getTaskLock();
    }

    @Override
    public ChunkBuildTask takeBuildTask() {
        return newRebuildTask();
    }

    @Override
    public ChunkBuildTask pollBuildTask() {
        return newResortTask();
    }

    @Override
    public BufferUploadSink getVboForPass(int pass) {
        return getLayer(pass);
    }

    @Override
    public void prepare() {
        clearMatrixBuffer();
    }

    @Override
    public int compile(RenderLayer pass, ChunkRenderList renderList) {
        if (displayLists < 0 && GlState.active()) {
            displayLists = GL11.glGenLists(RenderLayer.values().length);
        }
        return renderList.hasNotStarted(pass) || displayLists < 0 ? -1 : displayLists + pass.ordinal();
    }

    /** The section's lowest corner. */
    public BlockPos getPosition() {
        return getCamera();
    }
}
