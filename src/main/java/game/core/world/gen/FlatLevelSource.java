/*
 * Builds a flat world from an option string: the constructor turns the parsed layers into one
 * column of block states indexed by height, and the parsed feature keys into a list of structure
 * generators and lake and dungeon flags. provideChunk copies that column into every x,z position
 * of a new primer, lets each structure generator write into it, then fills the biome bytes and the
 * skylight. populate reseeds the shared Random from the world seed and chunk coordinates, then
 * runs structures, lakes, dungeons and decoration in a fixed order, so a given seed and chunk
 * always draw the same numbers.
 */
package game.core.world.gen;

import com.google.common.collect.Lists;

import game.core.block.state.BlockState;
import game.core.entity.CreatureType;
import client.game.init.Blocks;
import game.core.util.BlockPos;
import game.core.util.ProgressListener;
import client.game.world.ChunkPos;
import game.core.world.Level;
import game.core.world.biome.Biome;
import game.core.world.chunk.Chunk;
import app.game.world.chunk.ChunkProvider;
import game.core.world.chunk.ChunkPrimer;
import __i.__s.__e.__me.__y.MobSpawnerFeature;
import client.game.world.gen.StructureInfo;
import game.core.world.gen.feature.LakeFeature;
import __i.__s.__e.__me.__h.StrongholdFeature;
import __i.__s.__e.__me.__h.StructureFeature;
import __i.__s.__e.__me.__h.VillageFeature;
import client.game.world.gen.structure.TempleStructure;
import game.core.world.gen.structure.MineshaftGenerator;
import game.core.world.gen.structure.OceanMonumentGenerator;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class FlatLevelSource implements ChunkProvider {

    private Level level;
    private Random random;
    /**
     * Indexed by y; entries stay null for air layers and unused heights, and provideChunk skips
     * null entries, so those heights get nothing written.
     */
    private final BlockState[] columnBlocks = new BlockState[256];
    private final StructureInfo settings;
    /**
     * Filled in the order village, temple, mineshaft, stronghold, ocean monument; provideChunk,
     * populate and recreateStructures all walk it in that order.
     */
    private final List<StructureFeature> structures = Lists.newArrayList();
    private final boolean hasDecorations;
    private final boolean hasDungeon;
    private LakeFeature waterLake;
    private LakeFeature lavaLake;

    public FlatLevelSource(Level world, long seed, boolean mapFeaturesEnabled, String options) {
        level = world;
        random = new Random(seed);
        settings = StructureInfo.parse(options);
        // Only structures depend on this flag; lakes, dungeons and decoration are read from the
        // options either way.
        if (mapFeaturesEnabled) {
            Map<String, Map<String, String>> features = settings.getProperties();

            if (features.containsKey("village")) {
                Map<String, String> villageOptions = features.get("village");

                // The default size is written into the parsed map itself, so later reads of the
                // settings see it too.
                if (!villageOptions.containsKey("size")) {
                    villageOptions.put("size", "1");
                }

                structures.add(new VillageFeature(villageOptions));
            }

            if (features.containsKey("biome_1")) {
                structures.add(new TempleStructure(features.get("biome_1")));
            }

            if (features.containsKey("mineshaft")) {
                structures.add(new MineshaftGenerator(features.get("mineshaft")));
            }

            if (features.containsKey("stronghold")) {
                structures.add(new StrongholdFeature(features.get("stronghold")));
            }

            if (features.containsKey("oceanmonument")) {
                structures.add(new OceanMonumentGenerator(features.get("oceanmonument")));
            }
        }

        if (settings.getProperties().containsKey("lake")) {
            waterLake = new LakeFeature(Blocks.WATER);
        }

        if (settings.getProperties().containsKey("lava_lake")) {
            lavaLake = new LakeFeature(Blocks.LAVA);
        }

        hasDungeon = settings.getProperties().containsKey("dungeon");
        // Sea level is the total height of all layers, not counting air on top
        int seaLevel = 0;
        // Air counted since the last solid layer; it joins seaLevel only when a solid layer
        // follows, so air on top never raises it. Example: stone 3, air 2, grass 1 gives 3, then 3
        // + 1 + 2 = 6; a further air layer of 5 leaves it at 6.
        int pendingAir = 0;
        boolean onlyAir = true;
        Iterator iterator = settings.getPieces().iterator();

        while (iterator.hasNext()) {
            BlockEntry layer = (BlockEntry) iterator.next();

            // A layer covers heights getExtra through getExtra + getCount - 1.
            for (int y = layer.getExtra(); y < layer.getExtra() + layer.getCount(); ++y) {
                BlockState state = layer.getState();

                if (state.getBlock() != Blocks.AIR) {
                    onlyAir = false;
                    this.columnBlocks[y] = state;
                }
            }

            if (layer.getState().getBlock() == Blocks.AIR) {
                pendingAir += layer.getCount();
            }
            else {
                seaLevel += layer.getCount() + pendingAir;
                pendingAir = 0;
            }
        }

        level.setSeaLevel(seaLevel);
        // Decoration needs at least one non-air layer as well as the key.
        this.hasDecorations = onlyAir ? false : settings.getProperties().containsKey("decoration");
    }

    @Override
    public Chunk provideChunk(int chunkX, int chunkZ) {
        ChunkPrimer primer = new ChunkPrimer();
        for (int y = 0; y < this.columnBlocks.length; ++y) {
            BlockState state = this.columnBlocks[y];

            if (state != null) {
                for (int x = 0; x < 16; ++x) {
                    for (int z = 0; z < 16; ++z) {
                        primer.setBlockState(x, y, z, state);
                    }
                }
            }
        }

        // Generators write into the primer before the Chunk is built from it.
        for (MapGenBase generator : this.structures) {
            generator.generate(this, level, chunkX, chunkZ, primer);
        }

        Chunk chunk = new Chunk(level, primer, chunkX, chunkZ);
        // Biomes for the 16 by 16 block area starting at the chunk's corner, copied by index into
        // the chunk's biome bytes.
        Biome[] biomes = level.getBiomeProvider().getBiomesForGeneration(null, chunkX * 16, chunkZ * 16, 16, 16);
        byte[] biomeArray = chunk.getBiomeArray();

        for (int i = 0; i < biomeArray.length; ++i) {
            biomeArray[i] = (byte) biomes[i].biomeId;
        }

        // Run after all blocks are placed, because skylight depends on the final column contents.
        chunk.generateSkylightMap();
        return chunk;
    }

    public boolean chunkExists(int chunkX, int chunkZ) {
        return true;
    }

    @Override
    public void populate(ChunkProvider generator, int chunkX, int chunkZ) {
        int blockX = chunkX * 16;
        int blockZ = chunkZ * 16;
        BlockPos origin = new BlockPos(blockX, 0, blockZ);
        Biome biome = level.getBiome(new BlockPos(blockX + 16, 0, blockZ + 16));
        boolean villageGenerated = false;
        random.setSeed(level.getSeed());
        // Dividing by 2 then multiplying clears the low bit (rounding toward zero) and adding 1
        // makes each multiplier odd: 10 gives 11, -7 gives -5. In the seed expression below, the
        // products are summed first and the sum is then XORed with the world seed.
        long seedX = random.nextLong() / 2L * 2L + 1L;
        long seedZ = random.nextLong() / 2L * 2L + 1L;
        // Per-chunk seed derived from the world seed
        random.setSeed(chunkX * seedX + chunkZ * seedZ ^ level.getSeed());
        ChunkPos chunkPos = new ChunkPos(chunkX, chunkZ);
        Iterator iterator = structures.iterator();

        while (iterator.hasNext()) {
            StructureFeature structure = (StructureFeature) iterator.next();
            // ORed so that a village in this chunk from the village generator suppresses both
            // kinds of lake.
            boolean generated = structure.generateStructure(level, random, chunkPos);

            if (structure instanceof VillageFeature) {
                villageGenerated |= generated;
            }
        }

        // One chance in four; the +8 offsets put x and z at 8 to 23 blocks from the chunk corner.
        if (waterLake != null && !villageGenerated && random.nextInt(4) == 0) {
            waterLake.generate(level, random, origin.add(random.nextInt(16) + 8, random.nextInt(256), random.nextInt(16) + 8));
        }

        if (lavaLake != null && !villageGenerated && random.nextInt(8) == 0) {
            // The nested draw biases height low: the bound is 8 to 255 and the height 0 to bound -
            // 1.
            BlockPos lavaPos = origin.add(random.nextInt(16) + 8, random.nextInt(random.nextInt(248) + 8), random.nextInt(16) + 8);

            // A lake below sea level is always placed; one at or above it only one time in ten.
            if (lavaPos.getY() < level.getSeaLevel() || random.nextInt(10) == 0) {
                lavaLake.generate(level, random, lavaPos);
            }
        }

        if (hasDungeon) {
            // Eight spawner placement attempts per chunk, each at its own random position.
            for (int i = 0; i < 8; ++i) {
                new MobSpawnerFeature().generate(level, random, origin.add(random.nextInt(16) + 8, random.nextInt(256), random.nextInt(16) + 8));
            }
        }

        if (hasDecorations) {
            // Uses the biome sampled at corner + 16, + 16, not at the origin.
            biome.decorate(level, random, origin);
        }
    }

    @Override
    public boolean generateStructures(ChunkProvider generator, Chunk chunk, int chunkX, int chunkZ) {
        // Always reports that nothing extra was generated for the chunk.
        return false;
    }

    public boolean saveChunks(boolean saveAll, ProgressListener progress) {
        return true;
    }

    public void reset() {}

    @Override
    public boolean unloadQueuedChunks() {
        return false;
    }

    public boolean shouldSave() {
        return true;
    }

    @Override
    public String makeString() {
        return "FlatLevelSource";
    }

    @Override
    public List<Biome.SpawnListEntry> getPossibleCreatures(CreatureType creatureType, BlockPos pos) {
        Biome biome = level.getBiome(pos);
        // Spawn lists come straight from the biome at the position, with no generator-specific
        // additions.
        return biome.getSpawnableList(creatureType);
    }

    @Override
    public BlockPos findNearestStructure(Level world, String structureName, BlockPos pos) {
        // Only the name "Stronghold" is handled; the first stronghold generator in the list
        // answers, and any other name, or no such generator, gives null.
        if ("Stronghold".equals(structureName)) {
            Iterator iterator = structures.iterator();

            while (iterator.hasNext()) {
                StructureFeature structure = (StructureFeature) iterator.next();
                if (structure instanceof StrongholdFeature) {
                    return structure.getNearestStructurePos(world, pos);
                }
            }
        }

        return null;
    }

    public int getSeaLevel() {
        return 0;
    }

    @Override
    public void recreateStructures(Chunk chunk, int chunkX, int chunkZ) {
        Iterator iterator = structures.iterator();

        while (iterator.hasNext()) {
            StructureFeature structure = (StructureFeature) iterator.next();
            // Passes no primer, unlike provideChunk, which passes the chunk's block data.
            structure.generate(this, level, chunkX, chunkZ, null);
        }
    }

    public Chunk chunkAt(BlockPos pos) {
        // Shifting by 4 turns block coordinates into chunk coordinates with floor rounding, so -1
        // maps to chunk -1 and 16 to chunk 1.
        return provideChunk(pos.getX() >> 4, pos.getZ() >> 4);
    }

}
