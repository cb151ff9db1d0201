// Stand-in for the game's chunk render worker: takes a section task (waiting on the batcher's queue, or
// handed to it at once), builds it (a resort: its translucent layer only) with a set of layer buffers (its own, or one from the batcher's pool
// until the uploads are done) against the camera's place, and has the batcher upload each built layer.
package __i.__s.__o.__j.__h;

import __i.__s.__o.__j.VisibilitySetCache;
import game.core.client.render.entity.RenderManager;
import game.core.client.render.chunk.Hit;
import game.core.client.renderer.chunk.ChunkCompileTask;
import game.core.client.renderer.chunk.CompiledChunk;
import game.core.util.BlockPos;
import game.core.util.RenderLayer;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class ChunkBatcherWorker implements Runnable {
    private final ChunkBatcher batcher;
    private final VisibilitySetCache buffers;

    public ChunkBatcherWorker(ChunkBatcher batcher) {
        this(batcher, null);
    }

    public ChunkBatcherWorker(ChunkBatcher batcher, VisibilitySetCache buffers) {
        this.batcher = batcher;
        this.buffers = buffers;
    }

    @Override
    public void run() {
        try {
            while (true) {
                scheduleUpload(batcher.takePendingUpload());
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Builds the task now, on this thread. */
    public void scheduleUpload(ChunkBuildTask buildTask) throws InterruptedException {
        ChunkCompileTask task = (ChunkCompileTask) buildTask;
        task.getLock().lock();
        try {
            if (task.getStatus() != ChunkCompileTask.Status.PENDING) {
                return;
            }
            task.setStatus(ChunkCompileTask.Status.COMPILING);
        } finally {
            task.getLock().unlock();
        }
        VisibilitySetCache layers = buffers != null ? buffers : batcher.takeFreeBuffer();
        try {
            task.setBufferCache(new ChunkCompileTask.BufferCache(layers));
            Hit chunk = (Hit) task.getRenderChunk();
            BlockPos at = chunk.getPosition();
            float x = (float) (RenderManager.renderPosX - at.getX());
            float y = (float) (RenderManager.renderPosY - at.getY());
            float z = (float) (RenderManager.renderPosZ - at.getZ());
            if (task.getType() == ChunkCompileTask.Type.REBUILD_CHUNK) {
                chunk.rebuildChunk(x, y, z, task);
            } else {
                chunk.addChunkTask(x, y, z, task);
            }
            CompiledChunk compiled = task.getCompiledChunk();
            task.getLock().lock();
            try {
                if (task.getStatus() != ChunkCompileTask.Status.COMPILING) {
                    return;
                }
                task.setStatus(ChunkCompileTask.Status.UPLOADING);
            } finally {
                task.getLock().unlock();
            }
            List<ListenableFuture<Object>> uploads = new ArrayList<>();
            boolean rebuilt = task.getType() == ChunkCompileTask.Type.REBUILD_CHUNK;
            for (RenderLayer layer : rebuilt ? RenderLayer.values() : new RenderLayer[]{RenderLayer.TRANSLUCENT}) {
                if (compiled.isLayerStarted(layer)) {
                    uploads.add(batcher.rebuildChunk(layer, task.getBufferCache().getBufferByLayer(layer), chunk, compiled));
                }
            }
            Futures.allAsList(uploads).get();
            chunk.setCompileState(compiled);
            task.finish();
        } catch (ExecutionException e) {
            throw new IllegalStateException(e.getCause());
        } finally {
            if (buffers == null) {
                batcher.returnBuffer(layers);
            }
        }
    }
}
