// Stand-in for the game's biome source: which biome lies where, for a world's seed. The land is cut
// in regions of 64x64 cells of 4x4 blocks, each given one of the biome list's overworld biomes; the
// biomes of the chunks asked for lately are cached.
package game.core.world.biome;

import game.core.util.BlockPos;
import game.core.world.World;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BiomeProvider {
    private final long seed;
    /** The biomes and rainfall of the chunks asked for lately. */
    private final client.game.world.gen.ChunkCache cache = new client.game.world.gen.ChunkCache(this);

    public BiomeProvider(World world) {
        this(world.getSeed());
    }

    protected BiomeProvider(long seed) {
        this.seed = seed;
    }

    /** The biome of the 4x4 cell (cellX, cellZ). */
    protected Biome getCellBiome(int cellX, int cellZ) {
        List<Biome> choices = new ArrayList<>();
        for (Biome biome : Biome.getBiomes()) {
            if (biome != null && biome != Biome.NETHER && biome != Biome.SKY) {
                choices.add(biome);
            }
        }
        long h = seed ^ (long) Math.floorDiv(cellX, 64) * 341873128712L ^ (long) Math.floorDiv(cellZ, 64) * 132897987541L;
        h = (h ^ h >>> 33) * 0xff51afd7ed558ccdL;
        h ^= h >>> 33;
        return choices.get((int) Math.floorMod(h, (long) choices.size()));
    }

    /** The biomes of the w x d cells from cell (x, z), index x + z * w. */
    public Biome[] getBiomesForGeneration(Biome[] biomes, int x, int z, int w, int d) {
        if (biomes == null || biomes.length < w * d) {
            biomes = new Biome[w * d];
        }
        for (int i = 0; i < w * d; i++) {
            biomes[i] = getCellBiome(x + i % w, z + i / w);
        }
        return biomes;
    }

    /** The biomes of the w x d blocks from block (x, z), index x + z * w; a chunk's from the cache. */
    public Biome[] getBiomes(Biome[] biomes, int x, int z, int w, int d) {
        return fill(biomes, x, z, w, d, true);
    }

    /** The biomes of the w x d blocks from block (x, z), from the cache when asked for one whole chunk's. */
    public Biome[] fill(Biome[] biomes, int x, int z, int w, int d, boolean useCache) {
        if (biomes == null || biomes.length < w * d) {
            biomes = new Biome[w * d];
        }
        if (useCache && w == 16 && d == 16 && (x & 15) == 0 && (z & 15) == 0) {
            System.arraycopy(cache.getEntries(x, z), 0, biomes, 0, 256);
            return biomes;
        }
        for (int i = 0; i < w * d; i++) {
            biomes[i] = getCellBiome(x + i % w >> 2, z + i / w >> 2);
        }
        return biomes;
    }

    /** The rainfall of the w x d blocks from block (x, z): each one's biome's. */
    public float[] fill(float[] rainfall, int x, int z, int w, int d) {
        Biome[] biomes = fill((Biome[]) null, x, z, w, d, false);
        for (int i = 0; i < w * d; i++) {
            rainfall[i] = biomes[i].rainfall;
        }
        return rainfall;
    }

    public Biome getBiome(BlockPos pos) {
        return cache.getEntryOr(pos.getX(), pos.getZ(), getCellBiome(pos.getX() >> 2, pos.getZ() >> 2));
    }

    /** Drops the cached chunks not asked for in 30 seconds (at most every 7.5 seconds). */
    public void cleanupCache() {
        cache.cleanup();
    }

    /** Whether every biome within radius of block (x, z) is one of allowed. */
    public boolean findBiome(int x, int z, int radius, List<Biome> allowed) {
        int x0 = x - radius >> 2, z0 = z - radius >> 2, x1 = x + radius >> 2, z1 = z + radius >> 2;
        for (Biome biome : getBiomesForGeneration(null, x0, z0, x1 - x0 + 1, z1 - z0 + 1)) {
            if (!allowed.contains(biome)) {
                return false;
            }
        }
        return true;
    }

    /** A block within radius of (x, z) whose biome is one of allowed, picked at random among them; null when none is. */
    public BlockPos findBiome(int x, int z, int radius, List<Biome> allowed, Random random) {
        int x0 = x - radius >> 2, z0 = z - radius >> 2, x1 = x + radius >> 2, z1 = z + radius >> 2;
        int w = x1 - x0 + 1;
        Biome[] biomes = getBiomesForGeneration(null, x0, z0, w, z1 - z0 + 1);
        BlockPos found = null;
        int count = 0;
        for (int i = 0; i < biomes.length; i++) {
            if (allowed.contains(biomes[i]) && (found == null || random.nextInt(count + 1) == 0)) {
                found = new BlockPos(x0 + i % w << 2, 0, z0 + i / w << 2);
                count++;
            }
        }
        return found;
    }

    public Biome getBiome(BlockPos pos, Biome fallback) {
        Biome biome = getBiome(pos);
        return biome != null ? biome : fallback;
    }
}
