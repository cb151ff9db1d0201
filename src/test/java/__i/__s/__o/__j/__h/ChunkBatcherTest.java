/*
 * Drives a ChunkBatcher against the render section at the origin after a water block is placed in
 * it. The section is built at once on the game thread, a translucent resort is sent to the
 * workers, and the main-thread queue is polled until its upload runs. The test then waits until
 * the workers have handed their buffers back. Last, an upload is asked for from a second thread,
 * and the task stays queued until the game thread runs it. Reset blocks until every buffer is
 * free, so it must follow the resort's upload.
 */
package __i.__s.__o.__j.__h;

import __i.__s.__o.__j.RenderBuffer;
import client.game.init.Blocks;
import client.main.Main;
import game.core.client.GameClient;
import game.core.client.renderer.chunk.CompiledChunk;
import game.core.util.BlockPos;
import game.core.util.RenderLayer;
import game.engine.client.render.chunk.RenderChunk;
import com.google.common.util.concurrent.ListenableFuture;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.jupiter.api.Assertions.*;

/**
 * The batcher builds a section at once on the game's thread; its workers sort the translucent layer
 * again; an upload asked for on another thread waits for the game thread's turn.
 */
class ChunkBatcherTest {
    @TempDir
    File dir;

    @Test
    void buildsAtOnceAndQueuesUploadsFromOtherThreads() throws Exception {
        GameClient game = Main.start(dir, false);
        // Water adds translucent geometry next to the solid ground, so both layers get vertices.
        GameClient.world.setBlockState(new BlockPos(3, 4, 3), Blocks.WATER.getDefaultState());
        ChunkBatcher batcher = new ChunkBatcher();
        RenderChunk chunk = new RenderChunk(GameClient.world, game.worldRenderer, new BlockPos(0, 0, 0), 0);
        assertTrue(batcher.uploadImmediately(chunk));
        CompiledChunk built = chunk.getCompileState();
        assertFalse(built.isLayerEmpty(RenderLayer.SOLID));
        assertFalse(built.isLayerEmpty(RenderLayer.TRANSLUCENT));
        assertTrue(chunk.getLayer(RenderLayer.TRANSLUCENT.ordinal()).getVertexCount() > 0);
        assertNotNull(built.getVertexState(), "the translucent layer's vertices are kept for a resort");

        // The counts are taken before the resort so the checks after it show that the resort
        // changed only the order, not the number of vertices.
        int solid = chunk.getLayer(RenderLayer.SOLID.ordinal()).getVertexCount();
        int translucent = chunk.getLayer(RenderLayer.TRANSLUCENT.ordinal()).getVertexCount();
        assertTrue(batcher.scheduleUploadIfAvailable(chunk), "a resort goes to the workers");
        long end = System.currentTimeMillis() + 5000;
        // Polls every 5 ms for up to five seconds: runMainThreadTasks returns true once it has run
        // something, here the worker's upload.
        while (!batcher.runMainThreadTasks(0L) && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
        assertEquals(translucent, chunk.getLayer(RenderLayer.TRANSLUCENT.ordinal()).getVertexCount(), "sorted again, uploaded on the game thread");
        assertEquals(solid, chunk.getLayer(RenderLayer.SOLID.ordinal()).getVertexCount(), "a resort leaves the other layers");
        // the worker gives its buffer back after the upload has run: wait until all five are free
        assertTimeoutPreemptively(Duration.ofSeconds(5), batcher::reset);

        RenderBuffer buffer = new RenderBuffer();
        // A buffer holding one vertex, so the cutout layer's count is exactly 1 once the upload
        // has run.
        buffer.begin(7, 0);
        buffer.pos(0, 0, 0).endVertex();
        AtomicReference<ListenableFuture<Object>> upload = new AtomicReference<>();
        // The call is made from another thread and joined before checking, so the upload becomes a
        // queued task and its future is still pending.
        Thread other = new Thread(() -> upload.set(batcher.rebuildChunk(RenderLayer.CUTOUT, buffer, chunk, built)));
        other.start();
        other.join();
        assertFalse(upload.get().isDone());
        // The debug text is fixed exactly at this moment, with the buffers freed by reset and the
        // one upload still waiting.
        assertEquals("pC: 000, pU: 1, aB: 5", batcher.getDebugString());
        assertTrue(batcher.runMainThreadTasks(0L));
        assertTrue(upload.get().isDone());
        assertEquals(1, chunk.getLayer(RenderLayer.CUTOUT.ordinal()).getVertexCount());
        assertFalse(batcher.runMainThreadTasks(0L), "nothing left");
    }
}
