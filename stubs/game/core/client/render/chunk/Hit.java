// Stand-in: a render chunk (one 16-block section, ChunkRenderDispatcher) as the render list holds it and
// the chunk batcher handles it (RenderContext).
package game.core.client.render.chunk;

import __i.__s.__o.__j.__h.ChunkBuildTask;
import __i.__s.__o.__j.__h.RenderContext;
import __i.__s.__o.__j.__z.BufferUploadSink;
import java.util.concurrent.locks.ReentrantLock;
import game.core.client.renderer.RenderListener;
import game.core.client.renderer.chunk.ChunkRenderDispatcher;
import game.core.util.BlockPos;
import game.core.world.World;

public class Hit extends ChunkRenderDispatcher implements RenderContext {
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
        multMatrixBuffer();
    }

    /** The section's lowest corner. */
    public game.core.util.Vec3Path getPosition() {
        return new game.core.util.Vec3Path(getCamera());
    }
}
