/*
 * Compiles one 16×16×16 block section into per-layer vertex buffers and tracks the single compile
 * task working on it. setCamera places the section at a corner position, drops any previous result
 * and caches a slightly scaled matrix. newRebuildTask and newResortTask create a task under
 * taskLock, replacing an unfinished one; rebuildChunk or addChunkTask then fill that task's
 * buffers. A rebuild walks every position of the section through a region cache, renders each
 * block into its layers, marks opaque blocks for a visibility graph, and reports added and removed
 * force-rendered tile entities to the listener. Non-empty translucent layers keep a sorted vertex
 * state, which addChunkTask re-sorts later without a rebuild.
 */
package game.core.client.renderer.chunk;

import compat.BlockHooks;
import compat.Config;
import util.CachedBlockPos;
import compat.Reflector;

import game.core.block.Block;
import client.game.block.BlockCactus;
import game.core.block.WireBlock;
import game.core.block.state.BlockState;
import game.core.client.GameClient;
import game.core.client.multiplayer.ClientWorld;
import game.core.client.renderer.BlockRendererDispatcher;
import game.core.client.render.BufferBuilder;
import game.core.client.renderer.GlAllocation;
import game.core.client.renderer.GlHelper;
import game.core.client.render.GlState;
import game.core.client.renderer.RegionCache;
import game.core.client.renderer.RenderListener;
import game.core.client.renderer.tileentity.TileEntityRenderer;
import game.core.client.renderer.tileentity.TileEntityRendererDispatcher;
import game.core.client.renderer.vertex.VertexBuffer;
import game.core.client.render.VertexFormats;
import app.game.tileentity.TileEntity;
import game.core.util.RenderLayer;
import game.core.util.BlockPos;
import game.core.util.BoundingBox;
import game.core.util.Direction;
import game.core.world.World;

import shaders.builder.ShaderVertexBuilder;

import com.google.common.collect.Sets;

import java.nio.FloatBuffer;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;
import org.lwjgl.opengl.GL11;

public class ChunkRenderDispatcher {
    /**
     * Set to null by reset; rebuildChunk returns early while it is null.
     */
    private World world;

    private final RenderListener renderListener;

    /**
     * Shared by all instances and incremented once per rebuild whose region cache is not empty.
     */
    public static int updateCount;
    private BlockPos camera;

    /**
     * Starts as EMPTY and is set back to EMPTY by resetState; newResortTask hands it to each
     * resort task.
     */
    public CompiledChunk compileState;

    /**
     * Guards currentTask and changedChunks; it is reentrant, so newRebuildTask can call
     * finishCurrentTask while holding it.
     */
    private final ReentrantLock taskLock;
    private final ReentrantLock stateLock;
    private ChunkCompileTask currentTask;
    /**
     * Tile entities whose renderer forces rendering, as found by the last rebuild; the next
     * rebuild diffs its own set against this one.
     */
    private final Set changedChunks;
    private final int renderPass;
    private final FloatBuffer matrixBuffer;
    /**
     * One buffer per RenderLayer ordinal, allocated only when VBOs are in use; otherwise every
     * entry stays null, which reset checks for.
     */
    private final VertexBuffer[] layers;

    public BoundingBox chunkGrid;
    /**
     * Starts at -1, so the first changeIndex call with any other value returns true.
     */
    private int lastIndex;
    private boolean enabled;
    private EnumMap renderTypeMap;
    private static final String classId = "CL_00002452";

    /**
     * Indexed by Direction index, filled lazily by getNeighborPos and cleared by setCamera because
     * every entry is an offset of the camera.
     */
    private BlockPos[] neighborCache;

    private static RenderLayer[] renderPasses = RenderLayer.values();

    /**
     * One-element array reused for every block when the layer hook is absent, so no array is
     * allocated per block.
     */
    private RenderLayer[] singlePass;

    /**
     * Read once at construction; later changes to the setting do not reach fixCutoutLayer.
     */
    private boolean mipmaps;
    /**
     * True when the layer fix hook is absent; only then does rebuildChunk remap cutout layers
     * through fixCutoutLayer.
     */
    private boolean debugTranslucency;
    private boolean pendingUpdate;

    public ChunkRenderDispatcher(World world,
                                  RenderListener listener, BlockPos camera, int renderPass) {
        this.compileState = CompiledChunk.EMPTY;
        this.taskLock = new ReentrantLock();
        this.stateLock = new ReentrantLock();
        this.currentTask = null;
        this.changedChunks = Sets.newHashSet();
        this.matrixBuffer = GlAllocation.createFloatBuffer(16);
        this.layers = new VertexBuffer[RenderLayer.values().length];
        this.lastIndex = -1;
        this.enabled = true;
        this.neighborCache = new BlockPos[Direction.VALUES.length];
        this.singlePass = new RenderLayer[1];
        this.mipmaps = Config.isMipmaps();
        this.debugTranslucency = !Reflector.layerFixHook.exists();
        this.pendingUpdate = false;
        this.world = world;
        this.renderListener = listener;
        this.renderPass = renderPass;

        // The camera field is still null here, so equals returns false for any non-null argument
        // and setCamera always runs, building the grid box and the matrix.
        if (!camera.equals(this.getCamera())) {
            this.setCamera(camera);
        }

        if (GlHelper.useVbo()) {
            for (int i = 0; i < RenderLayer.values().length; ++i) {
                this.layers[i] = new VertexBuffer(VertexFormats.BLOCK);
            }
        }
    }

    /**
     * Returns true only when the index differs from the previous call; the calls 3, 3, 4 return
     * true, false, true.
     */
    public boolean changeIndex(int index) {
        if (this.lastIndex == index) {
            return false;
        } else {
            this.lastIndex = index;
            return true;
        }
    }

    /**
     * Indexed by layer ordinal; without VBOs the returned entry is null.
     */
    public VertexBuffer getLayer(int renderLayer) {
        return this.layers[renderLayer];
    }

    /**
     * resetState runs first because the running task and the compiled result belong to the old
     * position. For camera (32,0,-16) the grid box reaches (48,16,0).
     */
    public void setCamera(BlockPos camera) {
        this.resetState();
        this.camera = camera;
        this.chunkGrid = new BoundingBox(camera, camera.add(16, 16, 16));
        this.initGlStates();

        for (int i = 0; i < this.neighborCache.length; ++i) {
            this.neighborCache[i] = null;
        }
    }

    /**
     * Resort path: reloads the vertex state stored by the last rebuild into the task's translucent
     * buffer and sorts it again for the viewer position x, y, z. It does nothing when no state was
     * stored or the translucent layer is empty.
     */
    public void addChunkTask(float x, float y, float z, ChunkCompileTask chunk) {
        CompiledChunk copy = chunk.getCompiledChunk();

        if (copy.getVertexState() != null) {
            if (!copy.isLayerEmpty(RenderLayer.TRANSLUCENT)) {
                BufferBuilder bufferbuilder = chunk.getBufferCache().getBufferByLayer(RenderLayer.TRANSLUCENT);
                this.prepareBuffer(bufferbuilder, this.camera);
                bufferbuilder.setVertexState(copy.getVertexState());
                this.finishBuffer(RenderLayer.TRANSLUCENT, x, y, z, bufferbuilder, copy);
            }
        }
    }

    public void rebuildChunk(float x, float y, float z, ChunkCompileTask chunk) {
        CompiledChunk chunkcompilerrendercache = new CompiledChunk();
        boolean flag = true;
        BlockPos camera1 = this.camera;
        // Last block inside the section, so between(camera1, origin) covers 16×16×16 = 4096
        // positions.
        BlockPos origin = camera1.add(15, 15, 15);
        // The chunk lock covers only the status check and installing the new result; a task no
        // longer COMPILING returns here, and the finally block still unlocks.
        chunk.getLock().lock();
        RegionCache renderchunkcache;

        try {
            if (chunk.getStatus() != ChunkCompileTask.Status.COMPILING) {
                return;
            }

            if (this.world == null) {
                return;
            }

            // The cache extends one block past the section on every side, so lookups just outside
            // the section stay inside it.
            renderchunkcache = this.createTask(this.world, camera1.add(-1, -1, -1), origin.add(1, 1, 1), 1);

            if (Reflector.chunkCacheEvent.exists()) Reflector.postEvent(Reflector.chunkCacheEvent,
                    new Object[]{this.world, this.camera, renderchunkcache});
            // The result is installed before it is filled, so the task refers to the same object
            // that the loop below populates.
            chunk.setCompiledChunk(chunkcompilerrendercache);
        } finally {
            chunk.getLock().unlock();
        }

        VisibilityGraph visgraph = new VisibilityGraph();
        HashSet set = Sets.newHashSet();

        // With an empty cache no layer is started, but visibility is still set and the forced set
        // is still diffed as empty, so every previously forced tile entity is reported removed.
        if (!renderchunkcache.isEmpty()) {
            ++ChunkRenderDispatcher.updateCount;
            // One flag per layer ordinal, ORed with each renderBlock result to record whether any
            // geometry was drawn.
            boolean[] aboolean = new boolean[ChunkRenderDispatcher.renderPasses.length];
            BlockRendererDispatcher blockrendererdispatcher = GameClient.getInstance().getBlockRendererDispatcher();
            Iterator iterator = CachedBlockPos.between(camera1, origin).iterator();
            Reflector.blockLayerHook.exists();
            boolean hasLayerCheck = Reflector.canRenderInLayer.exists();
            boolean hasLayerSetter = Reflector.setRenderLayer.exists();

            while (iterator.hasNext()) {
                CachedBlockPos blockpos = (CachedBlockPos) iterator.next();
                BlockState state = renderchunkcache.getBlockState(blockpos);
                Block block = state.getBlock();

                if (block.isOpaqueCube()) {
                    visgraph.markOpaque(blockpos);
                }

                // A tile entity is recorded only when both the entity and its renderer exist.
                if (BlockHooks.hasTileEntity(state)) {
                    TileEntity entity = renderchunkcache.getTileEntity(new BlockPos(blockpos));
                    TileEntityRenderer renderer = TileEntityRendererDispatcher.instance.getRenderer(entity);

                    if (entity != null && renderer != null) {
                        copy(chunkcompilerrendercache, entity);

                        if (renderer.isForcedRender()) {
                            set.add(entity);
                        }
                    }
                }

                final RenderLayer[] aenumworldblocklayer;

                // with the layer hook present every layer is tried, otherwise only the block's own layer
                if (hasLayerCheck) {
                    aenumworldblocklayer = renderPasses;
                } else {
                    aenumworldblocklayer = singlePass;
                    aenumworldblocklayer[0] = block.getBlockLayer();
                }

                for (int j1 = 0; j1 < aenumworldblocklayer.length; ++j1) {
                    RenderLayer enumworldblocklayer = aenumworldblocklayer[j1];

                    // With the hook the block is asked about each layer; without it the block's
                    // single layer is always accepted.
                    if (!hasLayerCheck || Reflector.callBoolean(block, Reflector.canRenderInLayer, new Object[]{enumworldblocklayer})) {
                        if (hasLayerSetter) {
                            Reflector.call(Reflector.setRenderLayer, new Object[]{enumworldblocklayer});
                        }

                        if (this.debugTranslucency) {
                            enumworldblocklayer = this.fixCutoutLayer(block, enumworldblocklayer);
                        }

                        int k1 = enumworldblocklayer.ordinal();

                        // Blocks with render type -1 start no buffer and draw nothing.
                        if (block.getRenderType() != -1) {
                            BufferBuilder bufferbuilder1 = chunk.getBufferCache().getBufferByIndex(k1);
                            bufferbuilder1.setBlockLayer(enumworldblocklayer);

                            // A layer's buffer is begun only on its first drawn block, so layers
                            // no block reached are never begun and are skipped by the finishing
                            // loop.
                            if (!chunkcompilerrendercache.isLayerStarted(enumworldblocklayer)) {
                                chunkcompilerrendercache.setLayerStarted(enumworldblocklayer);
                                this.prepareBuffer(bufferbuilder1, camera1);
                            }

                            boolean[] aboolean1 = aboolean;
                            aboolean1[k1] |= blockrendererdispatcher.renderBlock(state, blockpos, renderchunkcache, bufferbuilder1);
                        }
                    }
                }
            }

            // A layer is marked used only if some block drew into it, but every started layer is
            // finished, even if nothing was drawn.
            for (RenderLayer enumworldblocklayer1 : ChunkRenderDispatcher.renderPasses) {
                if (aboolean[enumworldblocklayer1.ordinal()]) {
                    chunkcompilerrendercache.setLayerUsed(enumworldblocklayer1);
                }

                if (chunkcompilerrendercache.isLayerStarted(enumworldblocklayer1)) {
                    if (Config.isShaders()) {
                        ShaderVertexBuilder.processLayer(chunk.getBufferCache().getBufferByLayer(enumworldblocklayer1));
                    }

                    this.finishBuffer(enumworldblocklayer1, x, y, z, chunk.getBufferCache().getBufferByLayer(enumworldblocklayer1), chunkcompilerrendercache);
                }
            }
        }

        // Computed from the opaque marks, which stay empty when the cache was empty.
        chunkcompilerrendercache.setVisibility(visgraph.computeVisibility());
        this.taskLock.lock();

        try {
            // hashset1 becomes new minus old (added) and hashset2 old minus new (removed); old
            // {A,B} and new {B,C} give added {C} and removed {A}, passed as removed then added.
            HashSet hashset1 = Sets.newHashSet(set);
            HashSet hashset2 = Sets.newHashSet(this.changedChunks);
            hashset1.removeAll(this.changedChunks);
            hashset2.removeAll(set);
            this.changedChunks.clear();
            this.changedChunks.addAll(set);
            this.renderListener.addBoundaryFaces(hashset2, hashset1);
        } finally {
            this.taskLock.unlock();
        }
    }

    private static void copy(CompiledChunk compiledChunk, TileEntity entity) {
        compiledChunk.addTileEntity(entity);
    }

    /**
     * Only a task that is not DONE is finished and dropped; a DONE task stays referenced until it
     * is replaced.
     */
    protected void finishCurrentTask() {
        this.taskLock.lock();

        try {
            if (this.currentTask != null && this.currentTask.getStatus() != ChunkCompileTask.Status.DONE) {
                this.currentTask.finish();
                this.currentTask = null;
            }
        } finally {
            this.taskLock.unlock();
        }
    }

    public ReentrantLock getTaskLock() {
        return this.taskLock;
    }

    /**
     * Always creates a new rebuild task and finishes any unfinished one first; the nested lock is
     * safe because taskLock is reentrant.
     */
    public ChunkCompileTask newRebuildTask() {
        this.taskLock.lock();
        ChunkCompileTask task;

        try {
            this.finishCurrentTask();
            this.currentTask = new ChunkCompileTask(this, ChunkCompileTask.Type.REBUILD_CHUNK);
            task = this.currentTask;
        } finally {
            this.taskLock.unlock();
        }

        return task;
    }

    /**
     * Returns null while the current task is still PENDING, so callers must handle null. Otherwise
     * any unfinished task is finished, and the resort task gets the current compile result.
     */
    public ChunkCompileTask newResortTask() {
        this.taskLock.lock();
        ChunkCompileTask task;

        try {
            if (this.currentTask != null && this.currentTask.getStatus() == ChunkCompileTask.Status.PENDING) {
                ChunkCompileTask none = null;
                return none;
            }

            if (this.currentTask != null && this.currentTask.getStatus() != ChunkCompileTask.Status.DONE) {
                this.currentTask.finish();
                this.currentTask = null;
            }

            this.currentTask = new ChunkCompileTask(this, ChunkCompileTask.Type.RESORT_TRANSPARENCY);
            this.currentTask.setCompiledChunk(this.compileState);
            task = this.currentTask;
        } finally {
            this.taskLock.unlock();
        }

        return task;
    }

    /**
     * The negated translation makes vertices relative to the section origin; pos (32,0,-16) gives
     * (-32,0,16).
     */
    private void prepareBuffer(BufferBuilder worldRendererIn, BlockPos pos) {
        worldRendererIn.begin(GL11.GL_QUADS, VertexFormats.BLOCK);
        worldRendererIn.setTranslation(-pos.getX(), -pos.getY(), -pos.getZ());
    }

    /**
     * Every buffer is finished, but only a non-empty translucent layer is sorted and keeps its
     * vertex state for addChunkTask.
     */
    private void finishBuffer(RenderLayer blockLayerIn, float x, float y, float z, BufferBuilder bufferBuilderIn, CompiledChunk compiledChunkIn) {
        // translucent geometry is sorted against the viewer position before the state is stored
        if (blockLayerIn == RenderLayer.TRANSLUCENT) {
            if (!compiledChunkIn.isLayerEmpty(blockLayerIn)) {
                bufferBuilderIn.sortQuads(x, y, z);
                compiledChunkIn.setVertexState(bufferBuilderIn.getVertexState());
            }
        }

        bufferBuilderIn.finishDrawing();
    }

    /**
     * Builds a translate, scale by 1.000001, translate sequence and reads the result into
     * matrixBuffer; the push and pop leave the current matrix unchanged.
     */
    private void initGlStates() {
        GlState.pushMatrix();
        GlState.loadIdentity();
        GlState.translate(-8.0F, -8.0F, -8.0F);
        float f = 1.000001F;
        GlState.scale(f, f, f);
        GlState.translate(8.0F, 8.0F, 8.0F);
        GlState.getFloat(2982, this.matrixBuffer);
        GlState.popMatrix();
    }

    public void multMatrixBuffer() {
        // This multiplies the current GL matrix by the one captured in initGlStates.
        GlState.multMatrix(this.matrixBuffer);
    }

    /**
     * Reads without stateLock, unlike setCompileState.
     */
    public CompiledChunk getCompileState() {
        return this.compileState;
    }

    public void setCompileState(CompiledChunk state) {
        this.stateLock.lock();

        try {
            this.compileState = state;
        } finally {
            this.stateLock.unlock();
        }
    }

    /**
     * Finishes any running task before dropping the compile result.
     */
    public void resetState() {
        this.finishCurrentTask();
        this.compileState = CompiledChunk.EMPTY;
    }

    /**
     * With world set to null, later rebuilds return early; the VBOs are deleted, while the null
     * entries left when VBOs were not used are skipped.
     */
    public void reset() {
        this.resetState();
        this.world = null;

        for (int i = 0; i < RenderLayer.values().length; ++i) {
            if (this.layers[i] != null) {
                this.layers[i].deleteBuffers();
            }
        }
    }

    public BlockPos getCamera() {
        return this.camera;
    }

    /**
     * Enabling sets pendingUpdate only when the world is a ClientWorld with an update pending;
     * disabling always clears it.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;

        if (this.enabled) {
            if (this.isFilterWorld()) {
                this.pendingUpdate = true;
            }
        } else {
            this.pendingUpdate = false;
        }
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public BlockPos getNeighbor(Direction facing) {
        return this.getNeighborPos(facing);
    }

    /**
     * Each direction's position is computed once, 16 blocks from the camera, and then served from
     * the cache until setCamera clears it.
     */
    public BlockPos getNeighborPos(Direction facing) {
        int i = facing.getIndex();
        BlockPos neighborPos = this.neighborCache[i];

        if (neighborPos == null) {
            neighborPos = this.getCamera().offset(facing, 16);
            this.neighborCache[i] = neighborPos;
        }

        return neighborPos;
    }

    /**
     * Any world that is not a ClientWorld counts as having no pending update.
     */
    private boolean isFilterWorld() {
        if (this.world instanceof ClientWorld) {
            ClientWorld filterWorld = (ClientWorld) this.world;
            return filterWorld.isUpdatePending();
        } else {
            return false;
        }
    }

    public boolean hasPendingUpdate() {
        return this.pendingUpdate;
    }

    /**
     * Protected factory for the region cache, with lod passed through unchanged; rebuildChunk
     * passes 1.
     */
    protected RegionCache createTask(World w, BlockPos from, BlockPos to, int lod) {
        return new RegionCache(w, from, to, lod);
    }

    // swaps between the plain and mipped cutout layers depending on the mipmap setting
    private RenderLayer fixCutoutLayer(Block block, RenderLayer layer) {
        // With mipmaps on, CUTOUT becomes CUTOUT_MIPPED except for cactus and wire blocks; with
        // mipmaps off, CUTOUT_MIPPED falls back to CUTOUT and every other layer passes through.
        if (this.mipmaps) {
            if (layer == RenderLayer.CUTOUT) {
                if (block instanceof BlockCactus) {
                    return layer;
                }

                if (block instanceof WireBlock) {
                    return layer;
                }

                return RenderLayer.CUTOUT_MIPPED;
            }
        } else if (layer == RenderLayer.CUTOUT_MIPPED) {
            return RenderLayer.CUTOUT;
        }

        return layer;
    }
}
