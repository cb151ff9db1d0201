/*
 * Builds chunks of terrain from seeded noise and then decorates them once neighbours exist.
 * provideChunk reseeds the shared Random, and fillNoise reads a 10x10 quarter-resolution biome
 * sample and asks sampleNoise to fill a 5x5x33 density grid in heights. It then interpolates that
 * grid into stone and sea blocks. replaceBiomeBlocks lets each biome dress its column, and carvers
 * and structure starts then edit the primer before it becomes a Chunk. populate later places
 * structures, lakes, dungeons, decoration, spawns, ice and snow with the same Random. Most methods
 * read settings, which the constructor assigns only when a preset string is given.
 */
package client.game.world.gen;

import java.util.List;
import java.util.Random;

import game.core.block.Block;
import client.game.block.BlockFalling;
import game.core.entity.CreatureType;
import client.game.init.Blocks;
import game.core.util.BlockPos;
import game.core.util.MathHelper;
import game.core.util.ProgressListener;
import client.game.world.ChunkPos;
import game.core.world.World;
import client.game.world.WorldEntitySpawner;
import app.game.world.WorldType;
import game.core.world.biome.Biome;
import game.core.world.chunk.Chunk;
import game.core.world.chunk.ChunkPrimer;
import app.game.world.chunk.ChunkProvider;
import __i.__s.__e.__me.__y.MobSpawnerFeature;
import game.core.world.gen.feature.LakeFeature;
import __i.__s.__e.__me.CaveGenerator;
import game.core.world.gen.CaveCarver;
import game.core.world.gen.MapGenBase;
import game.core.world.gen.structure.MansionGenerator;
import game.core.world.gen.structure.OceanMonumentGenerator;
import __i.__s.__e.__me.__h.StrongholdFeature;
import client.game.world.gen.structure.TempleStructure;
import __i.__s.__e.__me.__h.VillageFeature;

public class RandomLevelSource implements ChunkProvider {

    /**
     * Shared by every generation step here; provideChunk and populate each reseed it, so results
     * depend on chunk coordinates and world seed rather than on the order chunks are visited.
     */
    private Random random;
    /**
     * noiseA and noiseB give the lower and upper density limits in sampleNoise, and noiseC gives
     * the blend between them.
     */
    private OctaveNoise noiseA;
    private OctaveNoise noiseB;
    private OctaveNoise noiseC;
    /**
     * Surface noise for replaceBiomeBlocks, sampled once per block column into depthBuffer.
     */
    private NoiseGeneratorPerlin heightNoise;
    public OctaveNoise octaveNoise;
    /**
     * Two-dimensional depth noise, one value per grid column, read in sampleNoise as
     * depthNoiseValues.
     */
    public OctaveNoise lowNoise;
    public OctaveNoise biomeNoise;
    private World world;
    private final boolean generateStructures;
    private WorldType worldType;
    /**
     * Density grid of 5 x 5 columns by 33 vertical slices (825 values), indexed (x * 5 + z) * 33 +
     * slice; positive values become solid blocks.
     */
    private final double[] heights;
    /**
     * 5x5 smoothing kernel over neighbouring biomes, indexed dx + 2 + (dz + 2) * 5.
     */
    private final float[] biomeWeights;
    private ChunkGeneratorSettings settings;
    /**
     * Fills non-solid cells below sea level; it switches to lava only when a preset asks for lava
     * oceans.
     */
    private Block oceanBlock = Blocks.WATER;

    /**
     * One surface-noise value per block column, indexed z + x * 16, reused on every call.
     */
    private double[] depthBuffer = new double[256];
    private MapGenBase caveGen = new CaveGenerator();
    private StrongholdFeature strongholdGen = new StrongholdFeature();
    private OceanMonumentGenerator monumentGen = new OceanMonumentGenerator();
    private TempleStructure templeGen = new TempleStructure();
    private VillageFeature villageGen = new VillageFeature();
    private MapGenBase ravineGen = new CaveCarver();
    private MansionGenerator mansionGen = new MansionGenerator();
    /**
     * Reused buffer: fillNoise fills it with a 10x10 quarter-resolution sample, and provideChunk
     * then replaces that with the 16x16 per-block biomes.
     */
    private Biome[] biomes;

    /**
     * Per-chunk noise buffers written by sampleNoise and passed back in so their arrays can be
     * reused.
     */
    double[] mainNoiseValues;
    double[] minLimitNoiseValues;
    double[] maxLimitNoiseValues;
    double[] depthNoiseValues;

    public RandomLevelSource(World world, long seed, boolean generateStructures, String preset) {
        this.world = world;
        this.generateStructures = generateStructures;
        this.worldType = world.getWorldInfo().getTerrainType();

        this.random = new Random(seed);
        this.noiseA = new OctaveNoise(this.random, 16);
        this.noiseB = new OctaveNoise(this.random, 16);
        this.noiseC = new OctaveNoise(this.random, 8);
        this.heightNoise = new NoiseGeneratorPerlin(this.random, 4);
        this.octaveNoise = new OctaveNoise(this.random, 10);
        this.lowNoise = new OctaveNoise(this.random, 16);
        this.biomeNoise = new OctaveNoise(this.random, 8);
        this.heights = new double[825];
        this.biomeWeights = new float[25];

        for (int dx = -2; dx <= 2; ++dx) {
            for (int dz = -2; dz <= 2; ++dz) {
                // Weight falls with distance from the centre; the 0.2 avoids dividing by zero.
                // Centre: 10 / sqrt(0.2) ≈ 22.36; corner (2, 2): 10 / sqrt(8.2) ≈ 3.49.
                float weight = 10.0F / MathHelper.sqrt(dx * dx + dz * dz + 0.2F);
                this.biomeWeights[dx + 2 + (dz + 2) * 5] = weight;
            }
        }

        // With a null preset, settings stays unassigned and the world's sea level is left as it
        // was.
        if (preset != null) {
            this.settings = ChunkGeneratorSettings.Factory.jsonToFactory(preset)
                    .build();
            this.oceanBlock = this.settings.useLavaOceans ? Blocks.LAVA : Blocks.WATER;
            // Keeps the world's sea level equal to the preset's, which populate reads when it
            // places lava lakes.
            world.setSeaLevel(settings.seaLevel);
        }

    }

    public void fillNoise(int chunkX, int chunkZ, ChunkPrimer primer){
        // Quarter-resolution biomes with a 2-cell margin, so every one of the 5x5 grid points has
        // a full radius-2 neighbourhood. For chunkX = 3 the sample starts at quarter x 10 and
        // covers 10..19.
        this.biomes = world.getBiomeProvider().getBiomesForGeneration(this.biomes, chunkX * 4 - 2, chunkZ * 4 - 2, 10, 10);
        this.sampleNoise(chunkX * 4, 0, chunkZ * 4);

        // i and k walk the 4x4 horizontal cells, each 4 blocks wide, and l walks 32 vertical
        // cells, each 8 blocks tall. Each cell is trilinearly filled from its 8 grid corners.
        for (int i = 0; i < 4; ++i) {
            int baseX = i * 5;
            int nextX = (i + 1) * 5;

            for (int k = 0; k < 4; ++k) {

                // Column offsets of the four corners in the density grid.
                int col00 = (baseX + k) * 33;
                // col10 steps one grid point in z and col01 one in x. For example, i = 1 and k = 2
                // give 231, 264, 396 and 429.
                int col10 = (baseX + k + 1) * 33;
                int col01 = (nextX + k) * 33;
                int col11 = (nextX + k + 1) * 33;
                for (int l = 0; l < 32; ++l) {

                    // Interpolate the density between grid points into single blocks.
                    double step = 0.125D;

                    double density00 = this.heights[col00 + l];
                    double density10 = this.heights[col10 + l];
                    double density01 = this.heights[col01 + l];
                    double density11 = this.heights[col11 + l];

                    // Per-block vertical change of each corner: the gap to the next slice divided
                    // over its 8 blocks.
                    double delta00 = (this.heights[col00 + l + 1] - density00) * step;
                    double delta10 = (this.heights[col10 + l + 1] - density10) * step;
                    double delta01 = (this.heights[col01 + l + 1] - density01) * step;
                    double delta11 = (this.heights[col11 + l + 1] - density11) * step;

                    // After each block layer the corner densities advance by their deltas, so
                    // layer m is interpolated between slices l and l + 1.
                    for (int m = 0; m < 8; ++m) {

                        double sub = 0.25D;

                        double rowStart = density00;
                        double rowEnd = density10;
                        // rowStart and rowEnd are the z-low and z-high edges of the cell, stepped
                        // across the 4 blocks in x.
                        double rowStartStep = (density01 - density00) * sub;
                        double rowEndStep = (density11 - density10) * sub;

                        for (int n = 0; n < 4; ++n) {

                            double sub2 = 0.25D;
                            double densityStep = (rowEnd - rowStart) * sub2;
                            // Starts one step early because the pre-increment on the test below
                            // makes the first sample exactly rowStart.
                            double density = rowStart - densityStep;

                            for (int o = 0; o < 4; ++o) {
                                // Positive density becomes stone, and cells below sea level become
                                // the ocean block. All other cells are not written.
                                if ((density += densityStep) > 0.0D) {
                                    primer.setBlockState(i * 4 + n, l * 8 + m, k * 4 + o, Blocks.STONE.getDefaultState());
                                } else if (l * 8 + m < this.settings.seaLevel) {
                                    primer.setBlockState(i * 4 + n, l * 8 + m, k * 4 + o, this.oceanBlock.getDefaultState());
                                }
                            }

                            rowStart += rowStartStep;
                            rowEnd += rowEndStep;
                        }

                        density00 += delta00;
                        density10 += delta10;
                        density01 += delta01;
                        density11 += delta11;
                    }
                }
            }
        }

    }

    public void replaceBiomeBlocks(int chunkX, int chunkZ, ChunkPrimer primer, Biome[] chunkBiomes){
        double scale = 0.03125D;
        // Frequency is 0.0625 per block. The buffer uses the same z + x * 16 order as chunkBiomes,
        // so each column reads its own noise value.
        this.depthBuffer = this.heightNoise.getRegion(this.depthBuffer, chunkX * 16, chunkZ * 16, 16, 16, scale * 2.0D, scale * 2.0D, 1.0D);

        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                Biome biome = chunkBiomes[z + x * 16];
                biome.genTerrainBlocks(this.world, this.random, primer, chunkX * 16 + x, chunkZ * 16 + z, this.depthBuffer[z + x * 16]);
            }
        }

    }

    @Override
    public Chunk provideChunk(int chunkX, int chunkZ) {

        // Fixed per-chunk seed, so the terrain and surface steps that draw from random give the
        // same result whenever this chunk is regenerated.
        this.random.setSeed((long) chunkX * 341873128712L + (long) chunkZ * 132897987541L);
        ChunkPrimer primer = new ChunkPrimer();
        this.fillNoise(chunkX, chunkZ, primer);
        // Replaces the quarter-resolution sample with one biome per block. Both the surface pass
        // and the ID copy below depend on this.
        this.biomes = world.getBiomeProvider().getBiomes(this.biomes, chunkX * 16, chunkZ * 16, 16, 16);
        this.replaceBiomeBlocks(chunkX, chunkZ, primer, this.biomes);

        // Caves are carved before ravines, and both run before structures are laid out in the
        // primer.
        if (this.settings.useCaves) {
            this.caveGen.generate(this, this.world, chunkX, chunkZ, primer);
        }
        if (this.settings.useRavines) {
            this.ravineGen.generate(this, this.world, chunkX, chunkZ, primer);
        }
        // Each structure needs both its settings flag and the constructor's generateStructures
        // flag.
        if (this.settings.useTemples && this.generateStructures) {
            templeGen.generate(this, this.world, chunkX, chunkZ, primer);
        }
        if (this.settings.useMonuments && this.generateStructures) {
            this.monumentGen.generate(this, this.world, chunkX, chunkZ, primer);
        }
        if (this.settings.useStrongholds && this.generateStructures) {
            this.strongholdGen.generate(this, this.world, chunkX, chunkZ, primer);
        }
        if (this.settings.useVillages && this.generateStructures) {
            this.villageGen.generate(this, this.world, chunkX, chunkZ, primer);
        }
        if (this.settings.useMansions && this.generateStructures) {
            this.mansionGen.generate(this, this.world, chunkX, chunkZ, primer);
        }

        Chunk chunk = new Chunk(this.world, primer, chunkX, chunkZ);
        byte[] data = chunk.getBiomeArray();

        // Assumes the chunk's biome array is in the same order as the 16x16 biomes. The byte cast
        // keeps only the low 8 bits of each ID.
        for (int i = 0; i < data.length; ++i) {
            data[i] = (byte) this.biomes[i].biomeId;
        }

        // Run last so light is computed over the finished blocks.
        chunk.generateSkylightMap();
        return chunk;
    }

    private void sampleNoise(int x, int y, int z) {
        // Inputs x and z are in quarter-block units (chunk * 4), one grid step per 4 blocks.
        this.depthNoiseValues = this.lowNoise.generateNoise(this.depthNoiseValues, x, z, 5, 5, this.settings.depthNoiseScaleX, this.settings.depthNoiseScaleZ, this.settings.depthNoiseScaleExponent);
        float coordScale = this.settings.coordinateScale;
        float heightScale = this.settings.heightScale;
        // Main noise is stretched by dividing the coordinate and height scales by the main-noise
        // scales. The limit noises below use the unstretched scales.
        this.mainNoiseValues = this.noiseC.generateNoise(this.mainNoiseValues, x, y, z, 5, 33, 5, coordScale / this.settings.mainNoiseScaleX, heightScale / this.settings.mainNoiseScaleY, coordScale / this.settings.mainNoiseScaleZ);
        this.minLimitNoiseValues = this.noiseA.generateNoise(this.minLimitNoiseValues, x, y, z, 5, 33, 5, coordScale, heightScale, coordScale);
        this.maxLimitNoiseValues = this.noiseB.generateNoise(this.maxLimitNoiseValues, x, y, z, 5, 33, 5, coordScale, heightScale, coordScale);

        z = 0;
        x = 0;
        // depthIndex advances 33 per column through heights, and columnIndex advances one per
        // column through depthNoiseValues. Both follow the i-major order that fillNoise reads.
        int depthIndex = 0;
        int columnIndex = 0;

        for (int i = 0; i < 5; ++i) {
            for (int j = 0; j < 5; ++j) {
                float sumScale = 0.0F;
                float sumHeight = 0.0F;
                float sumWeight = 0.0F;
                int radius = 2;
                // The +2 skips the margin, so grid point (i, j) maps to biome (i + 2, j + 2) of
                // the 10x10 sample.
                Biome centerBiome = this.biomes[i + 2 + (j + 2) * 10];

                // Weighted average over the neighbouring biomes.
                for (int dx = -radius; dx <= radius; ++dx) {
                    for (int dz = -radius; dz <= radius; ++dz) {
                        Biome nearBiome = this.biomes[i + dx + 2 + (j + dz + 2) * 10];
                        float baseHeight = this.settings.biomeDepthOffset + nearBiome.baseHeight * this.settings.biomeDepthWeight;
                        float scale = this.settings.biomeScaleOffset + nearBiome.heightVariation * this.settings.biomeScaleWeight;

                        // Amplified worlds exaggerate only raised biomes. For example, baseHeight
                        // 0.5 becomes 2.0 and scale 0.3 becomes 2.2.
                        if (this.worldType == WorldType.AMPLIFIED && baseHeight > 0.0F) {
                            baseHeight = 1.0F + baseHeight * 2.0F;
                            scale = 1.0F + scale * 4.0F;
                        }

                        // Higher neighbours weigh less. For example, the centre kernel 22.36 with
                        // baseHeight 0.1 gives 22.36 / 2.1 ≈ 10.65.
                        float weight = this.biomeWeights[dx + 2 + (dz + 2) * 5] / (baseHeight + 2.0F);

                        // Neighbours above the centre count half, so hills bleed less into lower
                        // ground next to them.
                        if (nearBiome.baseHeight > centerBiome.baseHeight) {
                            weight /= 2.0F;
                        }

                        sumScale += scale * weight;
                        sumHeight += baseHeight * weight;
                        sumWeight += weight;
                    }
                }

                sumScale /= sumWeight;
                sumHeight /= sumWeight;
                // Remaps the averages. For example, a scale of 0.2 becomes 0.28 and a height of
                // 0.125 becomes (0.5 - 1) / 8 = -0.0625.
                sumScale = sumScale * 0.9F + 0.1F;
                sumHeight = (sumHeight * 4.0F - 1.0F) / 8.0F;
                // Depth noise shapes the surface height. For 8000: 1 → 1 → clamped to 1 → 0.125.
                // For -4000: -0.5 → 0.15 → -1.55 → -0.775 → -0.554 → -0.277.
                double surface = this.depthNoiseValues[columnIndex] / 8000.0D;
                if (surface < 0.0D) {
                    surface = -surface * 0.3D;
                }

                surface = surface * 3.0D - 2.0D;
                if (surface < 0.0D) {
                    surface /= 2.0D;
                    if (surface < -1.0D) {
                        surface = -1.0D;
                    }

                    surface /= 1.4D;
                    surface /= 2.0D;
                } else {
                    if (surface > 1.0D) {
                        surface = 1.0D;
                    }

                    surface /= 8.0D;
                }

                ++columnIndex;
                double baseY = (double) sumHeight;
                double baseSpread = (double) sumScale;
                baseY += surface * 0.2D;
                baseY = baseY * (double) this.settings.baseSize / 8.0D;
                // centerY is the slice where the offset is zero. With baseSize 8 and baseY 0 it is
                // slice 8, which is block y 64.
                double centerY = (double) this.settings.baseSize + baseY * 4.0D;

                for (int k = 0; k < 33; ++k) {
                    // Distance from centerY, scaled by stretchY and narrowed by spread. Below the
                    // centre it is negative and quadrupled, so the subtraction at the lerp step
                    // makes density grow quickly with depth.
                    double offset = ((double) k - centerY) * (double) this.settings.stretchY * 128.0D / 256.0D / baseSpread;
                    if (offset < 0.0D) {
                        offset *= 4.0D;
                    }

                    double minLimit = this.minLimitNoiseValues[depthIndex] / (double) this.settings.lowerLimitScale;
                    double maxLimit = this.maxLimitNoiseValues[depthIndex] / (double) this.settings.upperLimitScale;
                    // Maps main noise from about -10..10 to 0..1. A blend of 0 gives the lower
                    // limit and 1 gives the upper limit.
                    double blend = (this.mainNoiseValues[depthIndex] / 10.0D + 1.0D) / 2.0D;
                    double value = MathHelper.clampedLerp(minLimit, maxLimit, blend) - offset;
                    // Fade the top slices towards a fixed negative density.
                    if (k > 29) {
                        // Slices 30, 31 and 32 move 1/3, 2/3 and all of the way to -10. The top
                        // slice therefore always comes out at exactly -10.
                        double fade = (double) ((float) (k - 29) / 3.0F);
                        value = value * (1.0D - fade) + -10.0D * fade;
                    }

                    this.heights[depthIndex] = value;
                    ++depthIndex;
                }
            }
        }

    }

    /**
     * Reports every chunk as present.
     */
    public boolean chunkExists(int chunkX, int chunkZ) {
        return true;
    }

    @Override
    public void populate(ChunkProvider source, int chunkX, int chunkZ) {
        // Falling blocks settle at once while populating; the flag is reset at the end of this
        // method.
        BlockFalling.fallInstantly = true;
        int blockX = chunkX * 16;
        int blockZ = chunkZ * 16;
        BlockPos pos = new BlockPos(blockX, 0, blockZ);
        // The biome is read at offset (16, 16), the far corner of this chunk.
        Biome biome = this.world.getBiome(pos.add(16, 0, 16));
        this.random.setSeed(this.world.getSeed());
        // x / 2 * 2 + 1 always gives an odd multiplier. For example, 10 becomes 11 and -7 becomes
        // -5.
        long xScale = this.random.nextLong() / 2L * 2L + 1L;
        long zScale = this.random.nextLong() / 2L * 2L + 1L;
        // The multiplications and the addition bind tighter than ^, so the world seed is XORed
        // with the whole sum.
        this.random.setSeed((long) chunkX * xScale + (long) chunkZ * zScale ^ this.world.getSeed());
        // Only the monument result sets this, and a placed monument suppresses both lake kinds.
        boolean placedFeature = false;
        ChunkPos context = new ChunkPos(chunkX, chunkZ);

        if (this.settings.useTemples && this.generateStructures) {
            this.templeGen.generateStructure(this.world, this.random, context);
        }
        if (this.settings.useMonuments && this.generateStructures) {
            placedFeature = this.monumentGen.generateStructure(this.world, this.random, context);
        }
        if (this.settings.useStrongholds && this.generateStructures) {
             this.strongholdGen.generateStructure(this.world, this.random, context);
        }
        if (this.settings.useVillages && this.generateStructures) {
            this.villageGen.generateStructure(this.world, this.random, context);
        }
        if (this.settings.useMansions && this.generateStructures) {
            this.mansionGen.generateStructure(this.world, this.random, context);
        }
        if (biome != Biome.DESERT && biome != Biome.DESERT_HILLS && this.settings.useWaterLakes && !placedFeature && this.random.nextInt(this.settings.waterLakeChance) == 0) {
            // The +8 offsets, used here and for dungeons, centre features on the corner shared
            // with neighbouring chunks.
            int x = this.random.nextInt(16) + 8;
            int y = this.random.nextInt(256);
            int z = this.random.nextInt(16) + 8;
            (new LakeFeature(Blocks.WATER)).generate(this.world, this.random, pos.add(x, y, z));
        }

        // The random draw happens before useLavaLakes is tested, so it consumes a value from
        // random even when lava lakes are off.
        if (!placedFeature && this.random.nextInt(this.settings.lavaLakeChance / 10) == 0 && this.settings.useLavaLakes) {
            int x = this.random.nextInt(16) + 8;
            // The bound is itself random (8..255), which biases the height toward low values.
            // Below sea level a lake is always kept; above it only 1 in lavaLakeChance / 8 is
            // kept.
            int y = this.random.nextInt(this.random.nextInt(248) + 8);
            int z = this.random.nextInt(16) + 8;
            if (y < this.world.getSeaLevel() || this.random.nextInt(this.settings.lavaLakeChance / 8) == 0) {
                (new LakeFeature(Blocks.LAVA)).generate(this.world, this.random, pos.add(x, y, z));
            }
        }

        if (this.settings.useDungeons) {
            // dungeonChance is a count of attempts, each at a fresh random position.
            for (int i = 0; i < this.settings.dungeonChance; ++i) {
                int x = this.random.nextInt(16) + 8;
                int y = this.random.nextInt(256);
                int z = this.random.nextInt(16) + 8;
                (new MobSpawnerFeature()).generate(this.world, this.random, pos.add(x, y, z));
            }
        }

        biome.decorate(this.world, this.random, new BlockPos(blockX, 0, blockZ));
        // Spawning covers the 16x16 area offset by 8, the same area the ice and snow pass uses
        // after the shift below.
        WorldEntitySpawner.performWorldGenSpawning(this.world, biome, blockX + 8, blockZ + 8, 16, 16, this.random);
        pos = pos.add(8, 0, 8);

        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                // For each column, water just under the precipitation height may freeze to ice,
                // and the top position may get a snow layer. Flag 2 is passed to setBlockState.
                BlockPos top = this.world.getPrecipitationHeight(pos.add(x, 0, z));
                BlockPos below = top.down();
                if (this.world.canBlockFreezeWater(below)) {
                    this.world.setBlockState(below, Blocks.ICE.getDefaultState(), 2);
                }

                if (this.world.canSnowAt(top, true)) {
                    this.world.setBlockState(top, Blocks.SNOW_LAYER.getDefaultState(), 2);
                }
            }
        }
        BlockFalling.fallInstantly = false;
    }

    @Override
    public boolean generateStructures(ChunkProvider world_, Chunk chunk_, int chunkX, int chunkZ) {
        boolean placed = false;
        if (this.settings.useMansions && this.generateStructures && chunk_.getInhabitedTime() < 3600L) {
            placed |= this.mansionGen.generateStructure(this.world, this.random, new ChunkPos(chunkX, chunkZ));
        }

        return placed;
    }

    /**
     * Nothing is buffered here, so saving always reports success and saveExtraData does nothing.
     */
    public boolean saveChunks(boolean flag, ProgressListener progress) {
        return true;
    }

    public void saveExtraData() {

    }

    @Override
    public boolean unloadQueuedChunks() {
        return false;
    }

    public boolean canSave() {
        return true;
    }

    @Override
    public String makeString() {
        return "RandomLevelSource";
    }

    @Override
    public List<Biome.SpawnListEntry> getPossibleCreatures(CreatureType type, BlockPos pos) {
        Biome biome = this.world.getBiome(pos);
        if (this.generateStructures) {
            if (type == CreatureType.MONSTER && this.villageGen.isInSpawnArea(pos)) {
                return this.villageGen.getSpawnList();
            }

            if (type == CreatureType.MONSTER && this.settings.useMansions && this.mansionGen.isPositionInStructure(this.world, pos)) {
                return this.mansionGen.getStructureSpawnList();
            }
        }

        return biome.getSpawnableList(type);

    }

    @Override
    public BlockPos getNearestStructurePos(World world_, String structureName, BlockPos position) {
        // Only "Stronghold" is answered; any other name gives null.
        return "Stronghold".equals(structureName) && this.strongholdGen != null ? this.strongholdGen.getClosestStrongholdPos(world_, position) : null;
    }

    /**
     * Always reports zero, since chunks are not tracked here.
     */
    public int getLoadedChunkCount() {
        return 0;
    }

    @Override
    public void recreateStructures(Chunk chunk, int x, int z) {
        if (this.settings.useTemples && this.generateStructures) {
            this.templeGen.generate(this, this.world, x, z, null);
        }
        if (this.settings.useMonuments && this.generateStructures) {
            this.monumentGen.generate(this, this.world, x, z, null);
        }
        if (this.settings.useStrongholds && this.generateStructures) {
             this.strongholdGen.generate(this, this.world, x, z, null);
        }
        if (this.settings.useVillages && this.generateStructures) {
            this.villageGen.generate(this, this.world, x, z, null);
        }
        if (this.settings.useMansions && this.generateStructures) {
            this.mansionGen.generate(this, this.world, x, z, null);
        }
    }

    public Chunk provideChunkAt(BlockPos blockPosIn) {
        // Shifting right by 4 divides by 16 and rounds toward negative infinity: x 15 → 0, 16 → 1,
        // -1 → -1.
        return provideChunk(blockPosIn.getX() >> 4, blockPosIn.getZ() >> 4);
    }
}
