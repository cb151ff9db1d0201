// Stand-in for the game's biome base and biome list (by id): surface, height, climate, spawn lists, decoration hook.
package game.core.world.biome;

import __i.__s.__n.BaseFlowerBlock;
import client.game.init.Blocks;
import client.game.world.gen.feature.AbstractPlantFeature;
import client.game.world.gen.feature.Feature;
import client.game.world.gen.feature.TallGrassFeature;
import client.game.world.gen.feature.TreeFeature;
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

    public static final Biome OCEAN = new client.game.world.biome.OceanBiome(0).setBiomeName("Ocean").setHeight(-1.0F, 0.1F);
    public static final Biome PLAINS = new app.game.world.biome.SunflowerPlainsBiome(1).setBiomeName("Plains").setTemperatureRainfall(0.8F, 0.4F).setHeight(0.125F, 0.05F);
    public static final Biome DESERT = new client.game.world.biome.RareDecorBiome(2).setBiomeName("Desert").setTemperatureRainfall(2.0F, 0.0F).setHeight(0.125F, 0.05F);
    public static final Biome NETHER = new Biome(8).setBiomeName("Hell").setTemperatureRainfall(2.0F, 0.0F);
    public static final Biome DESERT_HILLS = new Biome(17).setBiomeName("DesertHills").setSurface(Blocks.SAND.getDefaultState(), Blocks.SAND.getDefaultState()).setTemperatureRainfall(2.0F, 0.0F).setHeight(0.45F, 0.3F);
    /** Plain biomes that the structures name (swamp huts, jungle temples, villages); the savanna is the first commit's VariantBiome. */
    public static final Biome SWAMPLAND = new Biome(6).setBiomeName("Swampland").setTemperatureRainfall(0.8F, 0.9F).setHeight(-0.2F, 0.1F);
    public static final Biome JUNGLE_HILLS = new Biome(22).setBiomeName("JungleHills").setTemperatureRainfall(0.95F, 0.9F).setHeight(0.45F, 0.3F);
    public static final Biome SAVANNA = new client.game.world.biome.VariantBiome(35).setBiomeName("Savanna").setTemperatureRainfall(1.2F, 0.0F).setHeight(0.125F, 0.05F);
    /** The first commit's biome files, each under its id; mutated forms at id + 128. */
    public static final Biome SKY = new client.game.world.biome.BasicBiome(9).setBiomeName("The End").setTemperatureRainfall(0.5F, 0.5F);
    public static final Biome ICE_PLAINS = new client.game.world.biome.SpikedBiome(12, false).setBiomeName("Ice Plains").setEnableSnow().setTemperatureRainfall(0.0F, 0.5F).setHeight(0.125F, 0.05F);
    public static final Biome ICE_PLAINS_SPIKES = ICE_PLAINS.createMutation(140);
    public static final Biome BEACH = new SandyBarrenBiome(16).setBiomeName("Beach").setTemperatureRainfall(0.8F, 0.4F).setHeight(0.0F, 0.025F);
    public static final Biome JUNGLE = new client.game.world.biome.FlaggedBiome(21, false).setBiomeName("Jungle").setTemperatureRainfall(0.95F, 0.9F).setHeight(0.1F, 0.2F);
    public static final Biome JUNGLE_EDGE = new client.game.world.biome.FlaggedBiome(23, true).setBiomeName("JungleEdge").setTemperatureRainfall(0.95F, 0.8F).setHeight(0.1F, 0.2F);
    public static final Biome MESA = new app.game.world.biome.MesaBiome(37, false, false).setBiomeName("Mesa").setColor(14238997, false).setHeight(0.1F, 0.2F);
    public static final Biome mesa = MESA;
    public static final Biome MESA_PLATEAU = new app.game.world.biome.MesaBiome(39, false, true).setBiomeName("Mesa Plateau").setColor(13274213, false).setHeight(1.5F, 0.025F);
    public static final Biome MESA_BRYCE = MESA.createMutation(165);
    public static final Biome SUNFLOWER_PLAINS = PLAINS.createMutation(129);
    public static final Biome FOREST = new ForestBiome(4, 0).setBiomeName("Forest").setColor(353825, false);
    public static final Biome FLOWER_FOREST = FOREST.createMutation(132);
    public static final Biome BIRCH_FOREST = new ForestBiome(27, 2).setBiomeName("Birch Forest").setColor(3175492, false);
    public static final Biome BIRCH_FOREST_M = BIRCH_FOREST.createMutation(155);
    public static final Biome DARK_FOREST = new ForestBiome(29, 3).setBiomeName("Roofed Forest").setColor(4215066, false);
    public static final Biome DARK_FOREST_M = DARK_FOREST.createMutation(157);
    public static final Biome TAIGA = new MegaSpruceTaigaBiome(5, 0).setBiomeName("Taiga").setColor(747097, false).setFoliageColor(5159473).setTemperatureRainfall(0.25F, 0.8F).setHeight(0.2F, 0.2F);
    public static final Biome MEGA_TAIGA = new MegaSpruceTaigaBiome(32, 1).setBiomeName("Mega Taiga").setColor(5858897, false).setFoliageColor(5159473).setTemperatureRainfall(0.3F, 0.8F).setHeight(0.2F, 0.2F);
    public static final Biome MEGA_SPRUCE_TAIGA = TAIGA.createMutation(133);
    public static final Biome SAVANNA_M = SAVANNA.createMutation(163);
    public static final Biome GRAVEL_BEACH = new BarrenBiome(25).setBiomeName("Gravel Beach").setTemperatureRainfall(0.2F, 0.3F).setHeight(0.1F, 0.8F);

    public final int biomeId;
    /** biomeId under the taiga's name. */
    public final int id;
    public String biomeName;
    public BlockState topBlock = Blocks.GRASS.getDefaultState();
    public BlockState fillerBlock = Blocks.DIRT.getDefaultState();
    /** The terrain's height around which the level source puts the ground, and how much it varies. */
    public float baseHeight = 0.1F;
    /** baseHeight under the name the forest reads. */
    public float depth = 0.1F;
    public float heightVariation = 0.2F;
    public float temperature = 0.5F;
    public float rainfall = 0.5F;
    protected List<SpawnListEntry> spawnableMonsterList = new ArrayList<>();
    protected List<SpawnListEntry> spawnableCreatureList = new ArrayList<>();
    protected List<SpawnListEntry> spawnableWaterCreatureList = new ArrayList<>();
    protected List<SpawnListEntry> spawnableCaveCreatureList = new ArrayList<>();
    /** The spawn lists under the other names the biome files use. */
    protected final List<SpawnListEntry> spawnableCreatures = spawnableCreatureList;
    protected final List<SpawnListEntry> creatureSpawns = spawnableCreatureList;
    protected final List<SpawnListEntry> monsterSpawns = spawnableMonsterList;
    protected final List<SpawnListEntry> waterCreatureSpawns = spawnableWaterCreatureList;
    protected final List<SpawnListEntry> ambientSpawns = spawnableCaveCreatureList;
    /** Decorates this biome's chunks. */
    public BiomeDecorator decorator = new BiomeDecorator();
    /** The biome's usual tree (an oak), and its big tree (the stand-in has no big oak: the oak again). */
    protected TreeFeature treeFeature = new TreeFeature(false);
    protected AbstractPlantFeature bigTreeGen = treeFeature;

    public Biome(int id) {
        this.biomeId = id;
        this.id = id;
        // The spawn lists stay empty here, unlike the game's biome, whose constructor fills them
        // with its usual animals, monsters, squid and bats.
        biomeList[id] = this;
    }

    /** The biome of that id, or null. */
    public static Biome getBiome(int id) {
        return getBiome(id, null);
    }

    public static Biome getBiome(int id, Biome fallback) {
        // A negative id gives the fallback in this stub; the game's biome list gives the ocean for
        // it and logs a warning.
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
        this.mutationHeight = baseHeight;
        this.mutationWidth = heightVariation;
        this.baseHeight = baseHeight;
        this.depth = baseHeight;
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

    /** The biome's colour on maps, and whether its grass colour darkens with it (setColor). */
    public int color;
    public boolean enableSnow;

    public Biome setColor(int color, boolean darken) {
        // The darken flag is ignored in this stub; the game's biome keeps a darkened copy of the
        // colour when the flag is set.
        this.color = color;
        return this;
    }

    /** The biome's own grass, foliage and water colours (0: none of its own). */
    public int grassColor;
    public int foliageColor;
    public int waterColor;
    /** The noise that biomes pick their flowers and colours by, the same for every world. */
    protected static final app.game.world.gen.NoiseGenerator biomeNoise = new app.game.world.gen.NoiseGenerator(new Random(2345L), 1);
    /** The double plants a biome puts down itself (the forest's flowers). */
    protected final client.game.world.gen.feature.DoublePlantFeature flowerGenerator = new client.game.world.gen.feature.DoublePlantFeature();

    public Biome setWaterColor(int color) {
        this.waterColor = color;
        return this;
    }

    protected Biome setFoliageColor(int color, boolean darken) {
        this.foliageColor = color;
        return this;
    }

    /** setTemperatureRainfall's and setBiomeName's other names. */
    public Biome setClimate(float temperature, float rainfall) {
        return setTemperatureRainfall(temperature, rainfall);
    }

    /** setColor's other name (the mega spruce taiga's). */
    public Biome setClimate(int color, boolean darken) {
        return setColor(color, darken);
    }

    public Biome setName(String name) {
        return setBiomeName(name);
    }

    /** The flower kind that a biome picks at pos (the forest's own pick by noise). */
    public game.core.block.Block.Climate pickClimate(Random random, BlockPos pos) {
        game.core.block.Block.Climate[] kinds = game.core.block.Block.Climate.values();
        return kinds[random.nextInt(kinds.length)];
    }

    /** A surface: its top block and the base height under it. */
    public static class SurfaceBuilderConfig {
        public final BlockState top;
        public final float depth;

        public SurfaceBuilderConfig(BlockState top, float depth) {
            this.top = top;
            this.depth = depth;
        }
    }

    public Biome setSurfaceBuilder(SurfaceBuilderConfig config) {
        this.topBlock = config.top;
        return setHeight(config.depth, heightVariation);
    }

    /** The decorator under the name the plains use, the biome noise under the plains' name, and the biome's category. */
    public final BiomeDecorator decoration = decorator;
    protected static final app.game.world.gen.NoiseGenerator noiseGen = biomeNoise;
    protected static final String plainsCategory = "plains";
    public String category = "";

    public Biome setCategory(String category) {
        this.category = category;
        return this;
    }

    /** setTemperatureRainfall's other name. */
    public Biome setSize(float temperature, float rainfall) {
        return setTemperatureRainfall(temperature, rainfall);
    }

    public Biome setFoliageColor(int color) {
        return setFoliageColor(color, false);
    }

    /** The flower kind that the plains pick at pos by noise (called by nothing: the decorator's pick is pickRandomFlower). */
    public app.game.block.FlowerBlock.FlowerType getRandomTreeType(Random random, BlockPos pos) {
        return app.game.block.FlowerBlock.FlowerType.defaultFlower;
    }

    /** Whether it rains here (setDisableRain: never). */
    public boolean enableRain = true;

    public Biome setDisableRain() {
        this.enableRain = false;
        return this;
    }

    /** The grass and foliage colour at pos, from the grass colormap by the biome's climate (getGrassColorAt is the form biomes override). */
    public int getGrassColor(BlockPos pos) {
        return getGrassColorAt(pos);
    }

    public int getGrassColorAt(BlockPos pos) {
        return grassColor != 0 ? grassColor : game.engine.color.GrassColorizer.getGrassColor(Math.max(0.0F, Math.min(1.0F, getFloatTemperature(pos))), Math.max(0.0F, Math.min(1.0F, rainfall)));
    }

    /** The foliage colour at pos: its own, or the foliage colormap's (app.game.world.ColorLookup) by the biome's climate. */
    public int getFoliageColor(BlockPos pos) {
        return foliageColor != 0 ? foliageColor : app.game.world.ColorLookup.getColor(Math.max(0.0F, Math.min(1.0F, getFloatTemperature(pos))), Math.max(0.0F, Math.min(1.0F, rainfall)));
    }

    /** getFoliageColor's other name. */
    public int getFoliageColorAt(BlockPos pos) {
        return getFoliageColor(pos);
    }

    public Biome setEnableSnow() {
        this.enableSnow = true;
        return this;
    }

    public Biome setHeight(Height height) {
        return setHeight(height.baseHeight, height.variation);
    }

    /** The heights under the taiga's names (height and width: base height and variation), and the heights that a
     *  mutated biome was made from (setMutation: kept, read by nothing). */
    protected float mutationHeight = 0.1F;
    protected float mutationWidth = 0.2F;
    public Mutation mutation;

    public Biome setMutation(Mutation mutation) {
        this.mutation = mutation;
        return this;
    }

    public static class Mutation extends Height {
        public Mutation(float width, float height) {
            super(height, width);
        }
    }

    /** The heights of low hills (the mutated mesa's). */
    public static final Height heightLowHills = new Height(0.45F, 0.3F);

    /** A biome's terrain height: base height and variation. */
    public static class Height {
        public final float baseHeight;
        public final float variation;

        public Height(float baseHeight, float variation) {
            this.baseHeight = baseHeight;
            this.variation = variation;
        }
    }

    /** The mutated form of this biome under the id given (createSubBiome and createMutatedBiome are the forms biomes
     *  override); null where it has none. */
    protected Biome createMutation(int id) {
        return createSubBiome(id);
    }

    protected Biome createSubBiome(int id) {
        return createMutatedBiome(id);
    }

    protected Biome createMutatedBiome(int id) {
        // Null in this stub, so a biome that does not override one of these three has no mutated
        // form; the game's base biome builds a mutated copy of itself under the id.
        return null;
    }

    /** The temperature at a position: it falls above y 64. */
    public float getFloatTemperature(BlockPos pos) {
        // Leaves out the game's noise term, which there adds a noise value read at x and z to the
        // height above 64; here a biome of 0.8 at y 94 gives 0.8 - 30 * 0.05 / 30 = 0.75.
        return pos.getY() > 64 ? temperature - (pos.getY() - 64) * 0.05F / 30.0F : temperature;
    }

    public float getTemperature(BlockPos pos) {
        return getFloatTemperature(pos);
    }

    /** The mobs of one kind (MONSTER, CREATURE, WATER_CREATURE, AMBIENT) that spawn here. */
    public List<SpawnListEntry> getSpawnableList(game.core.entity.CreatureGroup creatureType) {
        switch (creatureType.toString()) {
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

    /** Decorates the chunk whose corner is pos (the level sources call it when they populate a chunk): its decorator's trees, plants, ores and springs. */
    public void decorate(World world, Random random, BlockPos pos) {
        this.decorator.decorate(world, random, this, pos);
    }

    /** The tree the decorator grows next (getRandomTree, pickTreeFeature and randomTreeGen are the forms biomes override). */
    public AbstractPlantFeature getRandomTreeFeature(Random random) {
        return getRandomTree(random);
    }

    public AbstractPlantFeature getRandomTree(Random random) {
        return pickTreeFeature(random);
    }

    public AbstractPlantFeature pickTreeFeature(Random random) {
        return randomTreeGen(random);
    }

    public AbstractPlantFeature randomTreeGen(Random random) {
        return getRandomTreeConfig(random);
    }

    public AbstractPlantFeature getRandomTreeConfig(Random random) {
        // Always the oak in this stub; the game's biome picks its big tree one time in ten.
        return this.treeFeature;
    }

    /** The grass the decorator puts down next. */
    public Feature getRandomGrassFeature(Random random) {
        return randomGrassGen(random);
    }

    public Feature randomGrassGen(Random random) {
        return new TallGrassFeature(Blocks.TALLGRASS.getDefaultState());
    }

    /** The flower the decorator puts at pos next. */
    public BaseFlowerBlock.FlowerType pickRandomFlower(Random random, BlockPos pos) {
        return random.nextInt(3) > 0 ? BaseFlowerBlock.FlowerType.DANDELION : BaseFlowerBlock.FlowerType.POPPY;
    }

    /** Lays the surface on the column x, z of the primer (the level source calls it); generateBlocks and buildSurface are
     *  the forms biomes override, generateBiomeTerrain the surface that they all end in. */
    public void genTerrainBlocks(World world, Random random, ChunkPrimer primer, int x, int z, double noise) {
        generateBlocks(world, random, primer, x, z, noise);
    }

    public void generateBlocks(World world, Random random, ChunkPrimer primer, int x, int z, double noise) {
        buildSurface(world, random, primer, x, z, noise);
    }

    public void buildSurface(World world, Random random, ChunkPrimer primer, int x, int z, double noise) {
        generateBiomeTerrain(world, random, primer, x, z, noise);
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
    public void generateBiomeTerrain(World world, Random random, ChunkPrimer primer, int x, int z, double noise) {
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

    /** The colour of the sky over this biome, by its temperature (warmer: less blue). */
    public int getSkyColor(float temperature) {
        float t = Math.max(-1.0F, Math.min(1.0F, temperature / 3.0F));
        return java.awt.Color.HSBtoRGB(0.62222224F - t * 0.05F, 0.5F + t * 0.1F, 1.0F);
    }

    /** The kind of a biome (oceans are their own). */
    public enum BiomeType {
        NORMAL, OCEAN
    }

    public BiomeType getType() {
        return BiomeType.NORMAL;
    }

    /** SpawnListEntry's other name. */
    public static class SpawnEntry extends SpawnListEntry {
        public SpawnEntry(Class<?> entityClass, int weight, int minGroupCount, int maxGroupCount) {
            super(entityClass, weight, minGroupCount, maxGroupCount);
        }
    }
}
