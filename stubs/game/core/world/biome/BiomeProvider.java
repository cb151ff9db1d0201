// Stand-in for the game's biome source: which biome lies where, for a world's seed. The land is cut
// in regions of 64x64 cells of 4x4 blocks, each given one of the biome list's overworld biomes.
package game.core.world.biome;

import game.core.util.BlockPos;
import game.core.world.World;

import java.util.ArrayList;
import java.util.List;

public class BiomeProvider {
    private final long seed;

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
            if (biome != null && biome != Biome.NETHER) {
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

    /** The biomes of the w x d blocks from block (x, z), index x + z * w. */
    public Biome[] getBiomes(Biome[] biomes, int x, int z, int w, int d) {
        if (biomes == null || biomes.length < w * d) {
            biomes = new Biome[w * d];
        }
        for (int i = 0; i < w * d; i++) {
            biomes[i] = getCellBiome(x + i % w >> 2, z + i / w >> 2);
        }
        return biomes;
    }

    public Biome getBiome(BlockPos pos) {
        return getCellBiome(pos.getX() >> 2, pos.getZ() >> 2);
    }

    public Biome getBiome(BlockPos pos, Biome fallback) {
        Biome biome = getBiome(pos);
        return biome != null ? biome : fallback;
    }
}
