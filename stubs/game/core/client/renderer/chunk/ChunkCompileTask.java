// Stand-in for the game's section compile task: a rebuild or a translucent resort of one render chunk,
// its status, lock, the compiled result and the layers' buffers (a VisibilitySetCache of the chunk
// batcher's); its listeners run when it is done.
package game.core.client.renderer.chunk;

import __i.__s.__o.__j.RenderBuffer;
import __i.__s.__o.__j.__h.ChunkBuildTask;
import __i.__s.__o.__j.VisibilitySetCache;
import game.core.util.RenderLayer;

import java.util.concurrent.locks.ReentrantLock;

public class ChunkCompileTask extends ChunkBuildTask {
    public enum Type {REBUILD_CHUNK, RESORT_TRANSPARENCY}

    public enum Status {PENDING, COMPILING, UPLOADING, DONE}

    private final ChunkRenderDispatcher renderChunk;
    private final Type type;
    private final ReentrantLock lock = new ReentrantLock();
    private Status status = Status.PENDING;
    private CompiledChunk compiledChunk;
    private BufferCache bufferCache;

    public ChunkCompileTask(ChunkRenderDispatcher renderChunk, Type type) {
        this.renderChunk = renderChunk;
        this.type = type;
    }

    public ChunkRenderDispatcher getRenderChunk() {
        return renderChunk;
    }

    public Type getType() {
        return type;
    }

    public ReentrantLock getLock() {
        return lock;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public CompiledChunk getCompiledChunk() {
        return compiledChunk;
    }

    public void setCompiledChunk(CompiledChunk compiledChunk) {
        this.compiledChunk = compiledChunk;
    }

    public BufferCache getBufferCache() {
        return bufferCache;
    }

    public void setBufferCache(BufferCache bufferCache) {
        this.bufferCache = bufferCache;
    }

    /** Ends the task: a task not yet done is done now. */
    @Override
    public void finish() {
        lock.lock();
        try {
            status = Status.DONE;
        } finally {
            lock.unlock();
        }
        completed();
    }

    /** The layers' buffers by layer or by its index. */
    public static class BufferCache {
        private final VisibilitySetCache buffers;

        public BufferCache(VisibilitySetCache buffers) {
            this.buffers = buffers;
        }

        public RenderBuffer getBufferByLayer(RenderLayer layer) {
            return buffers.getByIndex(layer.ordinal());
        }

        public RenderBuffer getBufferByIndex(int index) {
            return buffers.getByIndex(index);
        }
    }
}
