/*
 * Decides which chunks hold a temple and builds a piece for each one. isFeatureChunk splits chunk
 * coordinates into distance-sized regions and picks one seeded candidate chunk per region,
 * accepted only in the listed biomes. For accepted chunks, createStart makes a Start, which picks
 * a swamp hut, desert pyramid or jungle pyramid from the biome at the chunk centre. isTempleAt
 * reports a hit only for swamp huts.
 */
package client.game.world.gen.structure;

import __i.__s.__e.__me.__h.StructureFeature;
import __i.__s.__e.__me.__h.StructurePiece;
import __i.__s.__e.__me.__h.StructureStart;
import game.core.entity.monster.Witch;
import game.core.util.BlockPos;
import game.core.util.MathHelper;
import game.core.world.World;
import game.core.world.biome.Biome;
import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class TempleStructure extends StructureFeature {
    /**
     * Matched by identity in isFeatureChunk; Start separately maps each of these biomes to a piece
     * type.
     */
    private static final List<Biome> validBiomes = Arrays.asList(new Biome[]{Biome.DESERT, Biome.DESERT_HILLS, Biome.JUNGLE, Biome.JUNGLE_HILLS, Biome.SWAMPLAND});
    private List<Biome.SpawnListEntry> spawnList;
    private int distance;
    private int range;

    public TempleStructure() {
        this.spawnList = Lists.<Biome.SpawnListEntry>newArrayList();
        this.distance = 32;
        this.range = 8;
        // getSpawnList hands out this list itself, so changes by callers affect later reads.
        this.spawnList.add(new Biome.SpawnListEntry(Witch.class, 1, 1, 1));
    }

    public TempleStructure(Map<String, String> properties) {
        this();
        for (Map.Entry<String, String> entry : properties.entrySet()) {
            if (entry.getKey().equals("distance")) {
                // The lower bound range + 1 matters because isFeatureChunk calls nextInt(distance
                // - range), which needs a positive bound.
                this.distance = MathHelper.getInt(entry.getValue(), this.distance, this.range + 1);
            }
        }
    }

    @Override
    public String getName() {
        return "Temple";
    }

    @Override
    protected boolean isFeatureChunk(int x, int z) {
        // Keeps the unshifted coordinates for the final comparison and biome lookup.
        int i = x;
        int j = z;

        // Java division truncates toward zero, so negatives are shifted to get floor division:
        // with distance 32, x = -1 becomes -32 and lands in region -1 rather than region 0.
        if (x < 0) {
            x -= this.distance - 1;
        }

        if (z < 0) {
            z -= this.distance - 1;
        }

        // Each distance-sized region holds one seeded candidate chunk
        int k = x / this.distance;
        int l = z / this.distance;
        // The seed depends only on the region and a fixed salt, so repeated calls pick the same
        // candidate.
        Random random = this.world.setRandomSeed(k, l, 14357617);
        k = k * this.distance;
        l = l * this.distance;
        // Offsets fall in [0, distance - range), so 32 - 8 gives 0..23, and candidates in
        // neighbouring regions are at least range + 1 = 9 chunks apart.
        k = k + random.nextInt(this.distance - this.range);
        l = l + random.nextInt(this.distance - this.range);

        if (i == k && j == l) {
            // Samples the biome at the chunk's centre block; Start samples the same point.
            Biome biome = this.world.getBiomeProvider().getBiome(new BlockPos(i * 16 + 8, 0, j * 16 + 8));

            if (biome == null) {
                return false;
            }

            for (Biome biome1 : this.validBiomes) {
                if (biome == biome1) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    protected StructureStart createStart(int i, int j) {
        return new TempleStructure.Start(this.world, this.random, i, j);
    }

    public boolean isTempleAt(BlockPos pos) {
        StructureStart structurestart = this.getStructureStart(pos);

        // Requires the first piece to be a SwampHut, so desert and jungle temples return false.
        if (structurestart != null && structurestart instanceof TempleStructure.Start && !structurestart.components.isEmpty()) {
            StructurePiece structurecomponent = structurestart.components.getFirst();
            return structurecomponent instanceof TemplePieces.SwampHut;
        } else {
            return false;
        }
    }

    public List<Biome.SpawnListEntry> getSpawnList() {
        return this.spawnList;
    }

    public static class Start extends StructureStart {

        public Start() {}

        public Start(World worldIn, Random random, int chunkX, int chunkZ) {
            super(chunkX, chunkZ);
            Biome biome = worldIn.getBiome(new BlockPos(chunkX * 16 + 8, 0, chunkZ * 16 + 8));

            // Any other biome adds no piece and leaves components empty.
            if (biome != Biome.JUNGLE && biome != Biome.JUNGLE_HILLS) {
                if (biome == Biome.SWAMPLAND) {
                    TemplePieces.SwampHut swampHut = new TemplePieces.SwampHut(random, chunkX * 16, chunkZ * 16);
                    this.components.add(swampHut);
                } else if (biome == Biome.DESERT || biome == Biome.DESERT_HILLS) {
                    TemplePieces.DesertPyramid desertPyramid = new TemplePieces.DesertPyramid(random, chunkX * 16, chunkZ * 16);
                    this.components.add(desertPyramid);
                }
            } else {
                TemplePieces.JunglePyramid junglePyramid = new TemplePieces.JunglePyramid(random, chunkX * 16, chunkZ * 16);
                this.components.add(junglePyramid);
            }

            // Runs after the piece is added so the start's box covers it.
            this.updateBoundingBox();
        }
    }
}
