// Stand-in for a render chunk as the chunk batcher handles it (Hit, the ChunkRenderDispatcher): its task
// lock, a new rebuild or resort task, a layer's vertex buffer, and its matrix.
package __i.__s.__o.__j.__h;

import __i.__s.__o.__j.__z.BufferUploadSink;

import java.util.concurrent.locks.ReentrantLock;

public interface RenderContext {
    ReentrantLock getLock();

    ChunkBuildTask takeBuildTask();

    /** A resort task, or null while a task is still waiting. */
    ChunkBuildTask pollBuildTask();

    BufferUploadSink getVboForPass(int pass);

    void prepare();
}
