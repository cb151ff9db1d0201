/*
 * Keeps client chunks in memory only. loadChunk creates a chunk, adds it to a coordinate-keyed map
 * and to a list, and marks it active. getChunk reads the map and falls back to one shared empty
 * chunk, so it never returns null. The map serves lookups, while the list drives tickChunks and
 * the loaded count. unloadChunk removes a chunk from both to keep them matched, and the population
 * and flush hooks do nothing.
 */
package app.game.client.multiplayer;

import game.core.world.biome.Biome;
import game.core.world.chunk.Chunk;
import app.game.world.chunk.ChunkProvider;
import app.game.world.chunk.EmptyChunk;
import app.game.world.ChunkCoordPair;
import game.core.world.World;
import game.core.util.BlockPos;
import app.game.util.ChunkHashMap;
import app.game.profiler.Profiler;
import game.core.entity.CreatureType;

import com.google.common.collect.Lists;

import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class MultiplayerChunkCache implements ChunkProvider
{
    private static final Logger LOGGER = LogManager.getLogger();
    /**
     * Shared placeholder that getChunk returns for any coordinates not in the map; unloadChunk
     * compares against it by identity.
     */
    private Chunk emptyChunk;

    /**
     * The hashtable mapping chunk coordinates to Chunk values.
     */
    private ChunkHashMap chunkMap = new ChunkHashMap();
    private List<Chunk> chunks = Lists.<Chunk>newArrayList();
    private World world;

    public MultiplayerChunkCache(World worldIn)
    {
        this.emptyChunk = new EmptyChunk(worldIn, 0, 0);
        this.world = worldIn;
    }

    public boolean chunkExists(int chunkX, int chunkZ)
    {
        // Every coordinate counts as present, because getChunk supplies the empty chunk for
        // missing ones.
        return true;
    }

    public void unloadChunk(int x, int z)
    {
        Chunk chunk = this.getChunk(x, z);

        // Every loaded chunk gets onUnload, whether modified or not; the shared empty chunk never
        // does. Every chunk is still dropped from both the map and the list.
        if (chunk != this.emptyChunk)
        {
            chunk.onUnload();
        }

        this.chunkMap.remove(ChunkCoordPair.toKey(x, z));
        this.chunks.remove(chunk);
    }

    public Chunk loadChunk(int x, int z)
    {
        // The list is not checked, so loading the same coordinates twice leaves two entries in it.
        Chunk chunk = new Chunk(this.world, x, z);
        this.chunkMap.put(ChunkCoordPair.toKey(x, z), chunk);
        this.chunks.add(chunk);
        chunk.setActive(true);
        return chunk;
    }

    public Chunk getChunk(int x, int z)
    {
        Chunk chunk = (Chunk) this.chunkMap.get(ChunkCoordPair.toKey(x, z));
        return chunk == null ? this.emptyChunk : chunk;
    }

    public boolean tick(boolean everything, Profiler profiler)
    {
        return true;
    }

    public void flushChunks()
    {
    }

    public boolean tickChunks()
    {
        long i = System.currentTimeMillis();

        for (Chunk chunk : this.chunks)
        {
            // The flag turns true once more than 5 ms have passed since the loop began; a chunk
            // reached at 3 ms gets false and one at 6 ms gets true.
            chunk.tick(System.currentTimeMillis() - i > 5L);
        }

        // The warning appears only if the whole pass exceeds 100 ms, and the time is read again
        // for the message, so the logged figure can be slightly higher.
        if (System.currentTimeMillis() - i > 100L)
        {
            LOGGER.info("Warning: Clientside chunk ticking took {} ms", new Object[] {Long.valueOf(System.currentTimeMillis() - i)});
        }

        return false;
    }

    public boolean needsUpdate()
    {
        return false;
    }

    public void populate(ChunkProvider chunkProvider, int x, int z)
    {
    }

    public boolean canUnload(ChunkProvider chunkProvider, Chunk chunk, int x, int z)
    {
        return false;
    }

    public String getDebugString()
    {
        // Map count and list size can differ if the two collections fall out of step.
        return "MultiplayerChunkCache: " + this.chunkMap.count() + ", " + this.chunks.size();
    }

    public List<Biome.SpawnListEntry> getPossibleCreatures(CreatureType creatureType, BlockPos pos)
    {
        return null;
    }

    public BlockPos getNearestStructure(World worldIn, String structureName, BlockPos position)
    {
        return null;
    }

    public int getLoadedChunkCount()
    {
        return this.chunks.size();
    }

    public void populateChunk(Chunk chunkIn, int x, int z)
    {
    }

	@Override
	public Chunk provideChunk(BlockPos blockPosIn) {
		// Shifting right by 4 divides by 16 rounding down, so x = -1 gives chunk -1 and x = 17
		// gives chunk 1.
		return this.getChunk(blockPosIn.getX() >> 4, blockPosIn.getZ() >> 4);
	}
}
