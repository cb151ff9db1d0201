// Stand-in for the game's biome base and biome list (by id): surface, height, climate, spawn lists, decoration hook.
package game.core.world.biome;

import client.game.init.Blocks;
import game.core.block.material.Material;
import game.core.block.state.BlockState;
import game.core.util.BlockPos;
import game.core.world.World;
import game.core.world.chunk.ChunkPrimer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * A biome: its id in the biome list, name, surface (top and filler block), terrain height (base
 * height and variation), climate, the mobs that spawn in it and the decoration of its chunks.
 */
public class Biome {
    /** Every biome by its id; the level sources choose from these. */
    private static final Biome[] biomeList = new Biome[256];

    public static final Biome OCEAN = new Biome(0).setBiomeName("Ocean").setHeight(-1.0F, 0.1F);
    public static final Biome PLAINS = new Biome(1).setBiomeName("Plains").setTemperatureRainfall(0.8F, 0.4F).setHeight(0.125F, 0.05F);
    public static final Biome DESERT = new Biome(2).setBiomeName("Desert").setSurface(Blocks.SAND.getDefaultState(), Blocks.SAND.getDefaultState()).setTemperatureRainfall(2.0F, 0.0F).setHeight(0.125F, 0.05F);
    public static final Biome NETHER = new Biome(8).setBiomeName("Hell").setTemperatureRainfall(2.0F, 0.0F);
    public static final Biome DESERT_HILLS = new Biome(17).setBiomeName("DesertHills").setSurface(Blocks.SAND.getDefaultState(), Blocks.SAND.getDefaultState()).setTemperatureRainfall(2.0F, 0.0F).setHeight(0.45F, 0.3F);

    public final int biomeId;
    public String biomeName;
    public BlockState topBlock = Blocks.GRASS.getDefaultState();
    public BlockState fillerBlock = Blocks.DIRT.getDefaultState();
    /** The terrain's height around which the level source puts the ground, and how much it varies. */
    public float baseHeight = 0.1F;
    public float heightVariation = 0.2F;
    public float temperature = 0.5F;
    public float rainfall = 0.5F;
    protected List<SpawnListEntry> spawnableMonsterList = new ArrayList<>();
    protected List<SpawnListEntry> spawnableCreatureList = new ArrayList<>();
    protected List<SpawnListEntry> spawnableWaterCreatureList = new ArrayList<>();
    protected List<SpawnListEntry> spawnableCaveCreatureList = new ArrayList<>();

    public Biome(int id) {
        this.biomeId = id;
        biomeList[id] = this;
    }

    /** The biome of that id, or null. */
    public static Biome getBiome(int id) {
        return getBiome(id, null);
    }

    public static Biome getBiome(int id, Biome fallback) {
        Biome biome = id >= 0 && id < biomeList.length ? biomeList[id] : null;
        return biome != null ? biome : fallback;
    }

    /** The biome list, by id (null where no biome has the id). */
    public static Biome[] getBiomes() {
        return biomeList;
    }

    public Biome setBiomeName(String name) {
        this.biomeName = name;
        return this;
    }

    public Biome setHeight(float baseHeight, float heightVariation) {
        this.baseHeight = baseHeight;
        this.heightVariation = heightVariation;
        return this;
    }

    public Biome setTemperatureRainfall(float temperature, float rainfall) {
        this.temperature = temperature;
        this.rainfall = rainfall;
        return this;
    }

    protected Biome setSurface(BlockState top, BlockState filler) {
        this.topBlock = top;
        this.fillerBlock = filler;
        return this;
    }

    /** The temperature at a position: it falls above y 64. */
    public float getFloatTemperature(BlockPos pos) {
        return pos.getY() > 64 ? temperature - (pos.getY() - 64) * 0.05F / 30.0F : temperature;
    }

    public float getTemperature(BlockPos pos) {
        return getFloatTemperature(pos);
    }

    /** The mobs of one kind (MONSTER, CREATURE, WATER_CREATURE, AMBIENT) that spawn here. */
    public List<SpawnListEntry> getSpawnableList(Enum<?> creatureType) {
        switch (creatureType.name()) {
            case "MONSTER":
                return spawnableMonsterList;
            case "CREATURE":
                return spawnableCreatureList;
            case "WATER_CREATURE":
                return spawnableWaterCreatureList;
            case "AMBIENT":
                return spawnableCaveCreatureList;
            default:
                return new ArrayList<>();
        }
    }

    /** Decorates the chunk whose corner is pos (the level sources call it when they populate a chunk). */
    public void decorate(World world, Random random, BlockPos pos) {
    }

    public void decorate(game.core.world.Level level, Random random, BlockPos pos) {
        decorate((World) level, random, pos);
    }

    /**
     * Lays this biome's surface on the column x, z of the primer: bedrock in the lowest five blocks
     * (less likely higher up), then from the top down the top block and a few filler blocks (noise
     * gives how many) on the first stone under air, sand or gravel under water, and water level ice
     * where it is cold.
     */
    public void genTerrainBlocks(World world, Random random, ChunkPrimer primer, int x, int z, double noise) {
        int seaLevel = world.getSeaLevel();
        BlockState top = this.topBlock;
        BlockState filler = this.fillerBlock;
        int depth = -1;
        int fillerDepth = (int) (noise / 3.0D + 3.0D + random.nextDouble() * 0.25D);
        int cx = x & 15;
        int cz = z & 15;
        for (int y = 255; y >= 0; --y) {
            if (y <= random.nextInt(5)) {
                primer.setBlockState(cx, y, cz, Blocks.BEDROCK.getDefaultState());
                continue;
            }
            BlockState state = primer.getBlockState(cx, y, cz);
            if (state.getMaterial() == Material.AIR) {
                depth = -1;
            } else if (state.getBlock() == Blocks.STONE) {
                if (depth == -1) {
                    if (fillerDepth <= 0) {
                        top = Blocks.AIR.getDefaultState();
                        filler = Blocks.STONE.getDefaultState();
                    } else if (y >= seaLevel - 4 && y <= seaLevel + 1) {
                        top = this.topBlock;
                        filler = this.fillerBlock;
                    }
                    if (y < seaLevel && top.getMaterial() == Material.AIR) {
                        top = getFloatTemperature(new BlockPos(x, y, z)) < 0.15F ? Blocks.ICE.getDefaultState() : Blocks.WATER.getDefaultState();
                    }
                    depth = fillerDepth;
                    if (y >= seaLevel - 1) {
                        primer.setBlockState(cx, y, cz, top);
                    } else if (y < seaLevel - 7 - fillerDepth) {
                        top = Blocks.AIR.getDefaultState();
                        filler = Blocks.STONE.getDefaultState();
                        primer.setBlockState(cx, y, cz, Blocks.GRAVEL.getDefaultState());
                    } else {
                        primer.setBlockState(cx, y, cz, filler);
                    }
                } else if (depth > 0) {
                    --depth;
                    primer.setBlockState(cx, y, cz, filler);
                    // Sand under sand turns to sandstone a few blocks down.
                    if (depth == 0 && filler.getBlock() == Blocks.SAND) {
                        depth = random.nextInt(4) + Math.max(0, y - 63);
                        filler = Blocks.SANDSTONE.getDefaultState();
                    }
                }
            }
        }
    }

    /** One kind of mob that spawns in a biome: its class, weight and group size. */
    public static class SpawnListEntry {
        public final Class<?> entityClass;
        public final int itemWeight;
        public final int minGroupCount;
        public final int maxGroupCount;

        public SpawnListEntry(Class<?> entityClass, int weight, int minGroupCount, int maxGroupCount) {
            this.entityClass = entityClass;
            this.itemWeight = weight;
            this.minGroupCount = minGroupCount;
            this.maxGroupCount = maxGroupCount;
        }
    }
}
