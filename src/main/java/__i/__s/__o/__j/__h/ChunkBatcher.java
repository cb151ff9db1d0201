/*
 * Coordinates chunk build work among two started daemon worker threads, a fallback worker, a
 * bounded queue of pending build tasks (capacity 100), a pool of five VisibilitySetCache buffers
 * and a queue of tasks run later by runMainThreadTasks. The scheduling methods take a task from a
 * RenderContext while holding its lock and offer it to pendingUploads. Each queued task removes
 * itself from that queue when it completes. rebuildChunk either defers itself onto mainThreadTasks
 * or compiles the chunk at once. reset cancels pending work, drains mainThreadTasks and then
 * blocks until all five buffers are back in the pool.
 */
package __i.__s.__o.__j.__h;

import __i.__s.__o.ClientState;
import __i.__s.__o.__j.ChunkLayerBuilder;
import __i.__s.__o.__j.VisibilitySetCache;
import __i.__s.__o.__j.RenderChunk;
import __i.__s.__o.__j.RenderStates;
import __i.__s.__o.__j.RenderCapabilities;
import __i.__s.__o.__j.VboUploader;
import __i.__s.__o.__j.__z.BufferUploadSink;
import game.core.util.RenderLayer;

import com.google.common.collect.Lists;
import com.google.common.collect.Queues;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;
import com.google.common.util.concurrent.ThreadFactoryBuilder;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.opengl.GL11;

public class ChunkBatcher {
   private static final Logger LOGGER = LogManager.getLogger();
   /**
    * Daemon threads, so they do not keep the JVM alive; they are named "Chunk Batcher 0", "Chunk
    * Batcher 1" and so on.
    */
   private static final ThreadFactory THREAD_FACTORY = (new ThreadFactoryBuilder()).setNameFormat("Chunk Batcher %d").setDaemon(true).build();
   private final List<ChunkBatcherWorker> workers = Lists.newArrayList();
   /**
    * offer is non-blocking, so once 100 tasks are queued further offers fail rather than wait.
    */
   private final BlockingQueue<ChunkBuildTask> pendingUploads = Queues.newArrayBlockingQueue(100);
   /**
    * Holds exactly the five buffers created in the constructor; reset counts on getting all five
    * back.
    */
   private final BlockingQueue<VisibilitySetCache> freeBuffers = Queues.newArrayBlockingQueue(5);
   private final ChunkLayerBuilder layerBuilder = new ChunkLayerBuilder();
   private final VboUploader bufferStorage = new VboUploader();
   /**
    * ArrayDeque is not thread-safe, so adding and polling synchronize on the deque itself.
    */
   private final Queue<ListenableFutureTask<?>> mainThreadTasks = Queues.newArrayDeque();
   /**
    * Gets its own VisibilitySetCache, separate from the five pooled buffers.
    */
   private final ChunkBatcherWorker fallbackWorker;

   public ChunkBatcher() {
      for(int i = 0; i < 2; ++i) {
         ChunkBatcherWorker chunkbatcherworker = new ChunkBatcherWorker(this);
         Thread thread = THREAD_FACTORY.newThread(chunkbatcherworker);
         thread.start();
         this.workers.add(chunkbatcherworker);
      }

      for(int j = 0; j < 5; ++j) {
         this.freeBuffers.add(new VisibilitySetCache());
      }

      this.fallbackWorker = new ChunkBatcherWorker(this, new VisibilitySetCache());
   }

   public String getDebugString() {
      // Example output with 7 pending uploads, no main-thread tasks and all buffers free: "pC:
      // 007, pU: 0, aB: 5".
      return String.format("pC: %03d, pU: %1d, aB: %1d", this.pendingUploads.size(), this.mainThreadTasks.size(), this.freeBuffers.size());
   }

   /**
    * With deadlineNanos 0 at most one task runs. Otherwise tasks run one after another until the
    * queue is empty or System.nanoTime() passes the deadline. Returns true if any task ran.
    */
   public boolean runMainThreadTasks(long deadlineNanos) {
      boolean flag = false;

      while(true) {
         boolean flag1 = false;
         synchronized(this.mainThreadTasks) {
            if (!this.mainThreadTasks.isEmpty()) {
               this.mainThreadTasks.poll().run();
               flag1 = true;
               flag = true;
            }
         }

         if (deadlineNanos == 0L || !flag1) {
            break;
         }

         // The deadline is checked only after a task finishes, so a task started just before the
         // deadline may run past it.
         long remaining = deadlineNanos - System.nanoTime();
         if (remaining < 0L) {
            break;
         }
      }

      return flag;
   }

   public boolean scheduleUpload(final RenderContext context) {
      context.getLock().lock();

      boolean result;
      try {
         final ChunkBuildTask task = context.takeBuildTask();
         // The listener is attached before the offer, so the removal hook is already in place when
         // the task becomes reachable through pendingUploads.
         task.addCompletionListener(new Runnable() {
            @Override
            public void run() {
               ChunkBatcher.this.pendingUploads.remove(task);
            }
         });
         boolean flag = this.pendingUploads.offer(task);
         if (!flag) {
            // A full queue cancels the task and returns false, so the caller learns that nothing
            // was scheduled.
            task.cancel();
         }

         result = flag;
      } finally {
         context.getLock().unlock();
      }

      return result;
   }

   /**
    * Skips the shared queue and hands the task straight to fallbackWorker. The result is always
    * true, even after an interruption.
    */
   public boolean uploadImmediately(RenderContext context) {
      context.getLock().lock();

      boolean result;
      try {
         ChunkBuildTask task = context.takeBuildTask();

         try {
            this.fallbackWorker.scheduleUpload(task);
         } catch (InterruptedException e) {
            ;
         }

         result = true;
      } finally {
         context.getLock().unlock();
      }

      return result;
   }

   public void reset() {
      // Pending tasks are cancelled first, before draining and collecting buffers.
      this.cancelPending();

      // Passing 0 runs a single task per call, so the loop repeats until a call finds the queue
      // empty.
      while(this.runMainThreadTasks(0L)) {
         ;
      }

      List<VisibilitySetCache> list = Lists.newArrayList();

      // Each takeFreeBuffer blocks until a buffer is returned. An interrupted take adds nothing,
      // so the loop simply retries until all five are held.
      while(list.size() != 5) {
         try {
            list.add(this.takeFreeBuffer());
         } catch (InterruptedException e) {
            ;
         }
      }

      this.freeBuffers.addAll(list);
   }

   public void returnBuffer(VisibilitySetCache buffer) {
      // ArrayBlockingQueue.add throws IllegalStateException when the queue is full, so returning a
      // sixth buffer fails.
      this.freeBuffers.add(buffer);
   }

   public VisibilitySetCache takeFreeBuffer() throws InterruptedException {
      return this.freeBuffers.take();
   }

   public ChunkBuildTask takePendingUpload() throws InterruptedException {
      return this.pendingUploads.take();
   }

   public boolean scheduleUploadIfAvailable(final RenderContext context) {
      context.getLock().lock();

      boolean result;
      try {
          final ChunkBuildTask task = context.pollBuildTask();
          // No available build task counts as success and returns true.
          if (task == null) {
              boolean flag1 = true;
              return flag1;
          }

            task.addCompletionListener(new Runnable() {
               @Override
               public void run() {
                  ChunkBatcher.this.pendingUploads.remove(task);
               }
            });
         // Unlike scheduleUpload, a rejected offer leaves the task uncancelled and just returns
         // false.
         result = this.pendingUploads.offer(task);
      } finally {
         context.getLock().unlock();
      }

      return result;
   }

   public ListenableFuture<Object> rebuildChunk(final RenderLayer pass, final RenderChunk chunk, final RenderContext context, final ChunkRenderList renderList) {
      // When not threaded, the call is wrapped as a task for runMainThreadTasks, and its future
      // completes with null once that task runs.
      if (!ClientState.getInstance().isThreaded()) {
         ListenableFutureTask<Object> listenablefuturetask = ListenableFutureTask.create(new Runnable() {
            @Override
            public void run() {
               ChunkBatcher.this.rebuildChunk(pass, chunk, context, renderList);
            }
         }, (Object)null);
         synchronized(this.mainThreadTasks) {
            this.mainThreadTasks.add(listenablefuturetask);

            return listenablefuturetask;
         }
      } else {
         if (RenderCapabilities.useVbo()) {
            this.compileList(chunk,context.getVboForPass(pass.ordinal()));
         } else {
            // The display-list path casts context to VboRenderContext, so any other RenderContext
            // here throws ClassCastException.
            this.compileList(chunk, ((VboRenderContext)context).compile(pass, renderList), context);
         }

         // The chunk offset is reset to the origin after either compile path. The returned future
         // is already complete.
         chunk.setOffset(0.0D, 0.0D, 0.0D);
         return Futures.<Object>immediateFuture((Object)null);
      }
   }

   private void compileList(RenderChunk x, final int y, final RenderContext temp) {
      // GL_COMPILE: the list is recorded but not executed.
      GL11.glNewList(y, GL11.GL_COMPILE);
      // push and pop bracket prepare() and the layer compile inside the display list being
      // recorded.
      RenderStates.push();
      temp.prepare();

      this.layerBuilder.compile(x);
      RenderStates.pop();
      GL11.glEndList();
   }

   private void compileList(RenderChunk x, final BufferUploadSink temp) {
      this.bufferStorage.release(temp);
      this.bufferStorage.finish(x);
  }

   public void cancelPending() {
      // poll can still return null if another thread empties the queue between isEmpty and poll,
      // so the null check is needed.
      while(!this.pendingUploads.isEmpty()) {
         ChunkBuildTask chunkcompiletaskchunklayer = this.pendingUploads.poll();
         if (chunkcompiletaskchunklayer != null) {
            chunkcompiletaskchunklayer.cancel();
         }
      }
   }
}
