/*
 * Caches a BiomeProvider's 16x16 biome cells and float values per chunk, keyed by chunk
 * coordinates packed into a long. Lookups take block coordinates, convert them to chunk
 * coordinates, fill a chunk on first access and stamp its access time. The map and the list hold
 * the same chunks, and cleanup removes stale chunks from both.
 */
package client.game.world.gen;

import com.google.common.collect.Lists;

import java.util.List;

import net.minecraft.server.MinecraftServer;

import client.game.util.LongMap;
import game.core.world.biome.Biome;
import game.core.world.biome.BiomeProvider;

public class ChunkCache
{

    public ChunkCache(BiomeProvider world)
    {
        chunkMap = new LongMap();
        chunks = Lists.newArrayList();
        this.world = world;
    }

    public CachedChunk getCachedChunk(int i, int j)
    {
        // The arithmetic shift rounds down, so block -1 falls in chunk -1, not chunk 0.
        i >>= 4;
        j >>= 4;
        // Chunk X in the low 32 bits, chunk Z in the high 32 bits
        long l = ((long)i & 0xffffffffL) | (((long)j & 0xffffffffL) << 32);
        CachedChunk cachedChunk = (CachedChunk)chunkMap.get(l);

        if(cachedChunk == null)
        {
            cachedChunk = new CachedChunk(i, j);
            chunkMap.put(l, cachedChunk);
            chunks.add(cachedChunk);
        }

        cachedChunk.lastAccess = MinecraftServer.getCurrentTimeMillis();
        return cachedChunk;
    }
    
    public Biome getEntryOr(int i, int j, Biome fallback)
    {
        // Block coordinates are passed to both calls: for example, block (-1, 17) maps to chunk
        // (-1, 1), and cell index 15 + 1*16 = 31.
        Biome entry = getCachedChunk(i, j).getEntry(i, j);
        return entry == null ? fallback : entry;
    }

    // Runs at most every 7.5 seconds and drops chunks not accessed for 30 seconds
    public void cleanup()
    {
        long l = MinecraftServer.getCurrentTimeMillis();
        long l1 = l - lastCleanup;

        // A negative gap, from a clock that went backwards, does not skip the pass.
        if(l1 <= 7500L && l1 >= 0L)
        {
            return;
        }

        lastCleanup = l;
        for(int i = 0; i < chunks.size(); i++)
        {
            CachedChunk cachedChunk = (CachedChunk)chunks.get(i);
            long l2 = l - cachedChunk.lastAccess;

            if(l2 > 30000L || l2 < 0L)
            {
                // Decrementing i keeps the loop on the element that shifted into the removed slot.
                chunks.remove(i--);
                long l3 = ((long)cachedChunk.chunkX & 0xffffffffL) | (((long)cachedChunk.chunkZ & 0xffffffffL) << 32);
                chunkMap.remove(l3);
            }
        }
    }

    public Biome[] getEntries(int i, int j)
    {
        CachedChunk cachedChunk = getCachedChunk(i, j);
        // The cached array itself is returned, so writing to it changes the cache.
        return cachedChunk.cells;
    }
    
    public class CachedChunk
    {

        public CachedChunk(int i, int j)
        {
            values = new float[256];
            cells = new Biome[256];
            chunkX = i;
            chunkZ = j;
            // Shifting back gives the block origin of the chunk's area.
            world.fill(values, i << 4, j << 4, 16, 16);
            world.fill(cells, i << 4, j << 4, 16, 16, false);
        }

        public Biome getEntry(int i, int j)
        {
            // Cells are stored row by row, x + z*16.
            return cells[(i & 0xf) + ((j & 0xf) << 4)];
        }

        public float values[];
        public Biome cells[];
        public int chunkX;
        public int chunkZ;
        public long lastAccess;
    }

    private final BiomeProvider world;
    private long lastCleanup;
    private LongMap chunkMap;
    private List chunks;
}
