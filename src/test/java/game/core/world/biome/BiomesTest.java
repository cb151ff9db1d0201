/*
 * Checks biome definitions, the surface blocks they lay and the decoration they add, in both the
 * default world and a world generated from a fixed seed. The BeforeEach start loads chunks 0 to 14
 * by 0 to 2, so decorate calls at block x 0, 100 and 200 find their chunks present. The count and
 * cover helpers read or overwrite a 32 by 32 area from a given corner. find scans a grid of
 * 256-block cells for a biome and loads the chunks at the hit, so countAbove and doublePlants read
 * generated terrain. Tests that need a different world set system properties before Main.start and
 * clear them in finally.
 */
package game.core.world.biome;

import app.game.block.DirtBlock;
import client.game.block.BlockDoublePlant;
import client.game.init.Blocks;
import client.game.world.gen.feature.DecoratorConfig;
import client.main.Main;
import game.core.block.Block;
import game.core.block.state.BlockState;
import game.core.client.GameClient;
import game.core.util.BlockPos;
import game.core.world.World;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.util.Random;

import static org.junit.jupiter.api.Assertions.*;

class BiomesTest {
    @TempDir
    File dir;
    /**
     * Set by start; only the seeded test reassigns it, so the other tests' decorate calls and
     * counts use the world from start.
     */
    World world;

    @BeforeEach
    void start() {
        Main.start(dir, false);
        world = GameClient.world;
        // the chunks that the biomes decorate
        for (int x = 0; x <= 14; x++) {
            for (int z = 0; z <= 2; z++) {
                world.getChunk(x, z);
            }
        }
    }

    /** The blocks of that kind in the 16x16 columns that the chunk at (x, z) decorates. */
    private int count(Block block, int x, int z) {
        int n = 0;
        // The box runs from (x, 0, z) to (x+31, 40, z+31), 32 by 32 columns.
        for (BlockPos pos : BlockPos.getAllInBox(new BlockPos(x, 0, z), new BlockPos(x + 31, 40, z + 31))) {
            n += world.getBlockState(pos).getBlock() == block ? 1 : 0;
        }
        return n;
    }

    private void cover(int x, int z, Block top) {
        // Replaces the y 3 layer across the same 32 by 32 area that count reads, so decoration
        // sees a known surface.
        for (BlockPos pos : BlockPos.getAllInBox(new BlockPos(x, 3, z), new BlockPos(x + 31, 3, z + 31))) {
            world.setBlockState(pos, top.getDefaultState(), 2);
        }
    }

    /** The blocks of that kind in the 16x16 columns from (x, z), y 40 to 120. */
    private int countAbove(Block block, int x, int z) {
        int n = 0;
        for (BlockPos pos : BlockPos.getAllInBox(new BlockPos(x, 40, z), new BlockPos(x + 15, 120, z + 15))) {
            n += world.getBlockState(pos).getBlock() == block ? 1 : 0;
        }
        return n;
    }

    /** The middle of the first 256-block region (of 12 x 12) that is of that biome, its chunk and the next ones made. */
    private BlockPos find(Biome biome) {
        for (int i = 0; i < 144; i++) {
            // Cell i sits at column i % 12 and row i / 12, sampled 120 blocks into the cell; for
            // example, i = 13 samples (376, 0, 376).
            BlockPos pos = new BlockPos(i % 12 * 256 + 120, 0, i / 12 * 256 + 120);
            if (world.getBiome(pos) == biome) {
                for (int x = 0; x <= 1; x++) {
                    for (int z = 0; z <= 1; z++) {
                        // Shifting by 4 gives chunk coordinates; the hit chunk and the chunks
                        // east, south and south-east of it are loaded, so a 32-block read from pos
                        // finds terrain.
                        world.getChunk((pos.getX() >> 4) + x, (pos.getZ() >> 4) + z);
                    }
                }
                return pos;
            }
        }
        // fail throws, so nothing is ever returned here; its generic return type lets the call
        // stand as the method's result.
        return fail("no " + biome.biomeName);
    }

    /** The double plants of that kind within 16 blocks of pos, y 60 to 100. */
    private int doublePlants(BlockPos pos, BlockDoublePlant.PlantType type) {
        int n = 0;
        // The box runs from 16 blocks before pos to 31 blocks after it along x and z, 48 columns
        // each way.
        for (BlockPos at : BlockPos.getAllInBox(new BlockPos(pos.getX() - 16, 60, pos.getZ() - 16), new BlockPos(pos.getX() + 31, 100, pos.getZ() + 31))) {
            BlockState state = world.getBlockState(at);
            n += state.getBlock() == Blocks.DOUBLE_PLANT && state.getValue(BlockDoublePlant.VARIANT) == type ? 1 : 0;
        }
        return n;
    }

    @Test
    void aSeededWorldHoldsSeveralBiomesEachWithItsSurfaceAndDecoration() {
        // Seed 1234 with the default world type makes the positions that find returns repeatable.
        System.setProperty("world.type", "default");
        System.setProperty("world.seed", "1234");
        try {
            // The seeded world gets its own subdirectory, apart from the one start already used.
            Main.start(new File(dir, "seeded"), false);
        } finally {
            System.clearProperty("world.type");
            System.clearProperty("world.seed");
        }
        // world is switched to the seeded world so that find and the counts read it.
        world = GameClient.world;
        BlockPos jungle = find(Biome.JUNGLE), spikes = find(Biome.ICE_PLAINS_SPIKES), ocean = find(Biome.OCEAN), beach = find(Biome.BEACH);
        assertTrue(countAbove(Blocks.LOG, jungle.getX(), jungle.getZ()) > 20 && countAbove(Blocks.VINE, jungle.getX(), jungle.getZ()) > 20);
        assertTrue(countAbove(Blocks.PACKED_ICE, spikes.getX(), spikes.getZ()) > 100);
        // getHeight(...).down() is the column's topmost block, so an ocean column must end in
        // water and a beach column in sand.
        assertSame(Blocks.WATER, world.getBlockState(world.getHeight(ocean).down()).getBlock());
        assertSame(Blocks.SAND, world.getBlockState(world.getHeight(beach).down()).getBlock());
        BlockPos forest = find(Biome.FOREST), darkForest = find(Biome.DARK_FOREST);
        assertTrue(countAbove(Blocks.LOG, forest.getX(), forest.getZ()) > 10);
        assertTrue(countAbove(Blocks.LOG, darkForest.getX(), darkForest.getZ()) > 10, "the dark forest's grid of trees");
        assertTrue(doublePlants(find(Biome.SUNFLOWER_PLAINS), BlockDoublePlant.PlantType.SUNFLOWER) > 0, "the sunflower plains' sunflowers");
        assertTrue(doublePlants(find(Biome.SAVANNA), BlockDoublePlant.PlantType.GRASS) > 0, "the savanna (VariantBiome)'s double grass");
        BlockPos mutation = find(Biome.SAVANNA_M);
        int coarseOrSand = 0;
        // All 32 by 32 columns from the SAVANNA_M point are checked, and a single sand or
        // coarse-dirt top is enough.
        for (int x = 0; x < 32; x++) {
            for (int z = 0; z < 32; z++) {
                BlockState top = world.getBlockState(world.getTopSolidOrLiquidBlock(mutation.add(x, 0, z)).down());
                coarseOrSand += top.getBlock() == Blocks.SAND || top.getBlock() == Blocks.DIRT && top.getValue(DirtBlock.VARIANT) == DirtBlock.Type.COARSE_DIRT ? 1 : 0;
            }
        }
        assertTrue(coarseOrSand > 0, "the savanna mutation's tops by noise");
        BlockPos mesa = find(Biome.MESA_PLATEAU);
        java.util.Set<Object> bands = new java.util.HashSet<>();
        for (BlockPos pos : BlockPos.getAllInBox(new BlockPos(mesa.getX(), 40, mesa.getZ()), new BlockPos(mesa.getX() + 15, 120, mesa.getZ() + 15))) {
            game.core.block.state.BlockState state = world.getBlockState(pos);
            if (state.getBlock() == Blocks.STAINED_HARDENED_CLAY) {
                // The set counts each distinct clay colour once.
                bands.add(state.getValue(app.game.block.ColoredBlock.COLOR));
            }
        }
        assertTrue(bands.size() >= 3, "the mesa's coloured clay bands: " + bands);
        BlockPos taiga = find(Biome.MEGA_TAIGA);
        int podzolOrCoarse = 0;
        // The taiga scan covers a 16 by 16 square from the found point, reading each column's top
        // through getHeight.
        for (BlockPos pos : BlockPos.getAllInBox(taiga, taiga.add(15, 0, 15))) {
            game.core.block.state.BlockState top = world.getBlockState(world.getHeight(pos).down());
            podzolOrCoarse += top.getBlock() == Blocks.DIRT && top.getValue(app.game.block.DirtBlock.VARIANT) != app.game.block.DirtBlock.Type.DIRT ? 1 : 0;
        }
        assertTrue(podzolOrCoarse > 0, "the mega taiga's podzol and coarse dirt");
    }

    @Test
    void theSavannaMutationIsHigherAndRougherAndPicksTheParentsTrees() {
        assertSame(Biome.SAVANNA_M, Biome.getBiome(163));
        // The expected values work out to 0.5625 for base height, 1.225 for height variation and
        // 0.9 for temperature.
        assertEquals((0.125F + 1.0F) * 0.5F, Biome.SAVANNA_M.baseHeight, 1e-6F, "the height that the level source reads");
        assertEquals(0.05F * 0.5F + 1.2F, Biome.SAVANNA_M.heightVariation, 1e-6F);
        assertEquals(1.2F * 0.5F + 0.3F, Biome.SAVANNA_M.temperature, 1e-6F);
        // Random(5) makes the 100 picks repeatable; the bounds 65 and 95, both exclusive, bracket
        // the expected 80 of four in five.
        Random random = new Random(5);
        int own = 0;
        for (int i = 0; i < 100; i++) {
            own += Biome.SAVANNA_M.getRandomTreeFeature(random) instanceof DecoratorConfig ? 1 : 0;
        }
        assertTrue(own > 65 && own < 95, "four in five picks are the variant's own tree: " + own);
    }

    @Test
    void eachBiomeDecoratesItsChunkWithItsOwnTreesAndPlants() {
        // Each decorate call gets its own corner, 100 blocks apart, and a fresh Random(1), so the
        // areas don't overlap and each result is repeatable.
        Biome.JUNGLE.decorate(world, new Random(1), new BlockPos(0, 0, 0));
        assertTrue(count(Blocks.LOG, 0, 0) > 50, "the jungle's many trees");
        assertTrue(count(Blocks.TALLGRASS, 0, 0) > 20);
        Biome.PLAINS.decorate(world, new Random(1), new BlockPos(100, 0, 0));
        assertEquals(0, count(Blocks.LOG, 100, 0), "plains without trees this time");
        assertTrue(count(Blocks.TALLGRASS, 100, 0) > 0);
        Biome.DARK_FOREST_M.decorate(world, new Random(1), new BlockPos(200, 0, 0));
        assertTrue(count(Blocks.LOG, 200, 0) > 10, "Roofed Forest M grows the roofed forest's grid of trees");
    }

    @Test
    void iceSpikesRiseOnlyInTheSpikedIcePlains() {
        assertNotSame(Biome.ICE_PLAINS, Biome.ICE_PLAINS_SPIKES);
        assertSame(Biome.ICE_PLAINS_SPIKES, Biome.getBiome(140));
        assertSame(Blocks.SNOW, Biome.ICE_PLAINS_SPIKES.topBlock.getBlock());
        // Both areas are covered in snow first, so the two biomes decorate the same surface and
        // only the biome differs.
        cover(0, 0, Blocks.SNOW);
        cover(100, 0, Blocks.SNOW);
        Biome.ICE_PLAINS.decorate(world, new Random(2), new BlockPos(0, 0, 0));
        Biome.ICE_PLAINS_SPIKES.decorate(world, new Random(2), new BlockPos(100, 0, 0));
        assertEquals(0, count(Blocks.PACKED_ICE, 0, 0));
        assertTrue(count(Blocks.PACKED_ICE, 100, 0) > 20);
    }

    @Test
    void theBiomeListHoldsEachBiomeWithItsSurface() {
        assertEquals(Biome.BiomeType.OCEAN, Biome.getBiome(0).getType());
        assertSame(Blocks.SAND, Biome.getBiome(16).topBlock.getBlock());
        assertSame(Blocks.GRAVEL, Biome.getBiome(25).fillerBlock.getBlock());
        // DESERT's top is compared with SURFACE from game.core.registry.Blocks, not the client
        // Blocks used elsewhere.
        assertSame(game.core.registry.Blocks.SURFACE, Biome.DESERT.topBlock.getBlock());
    }

    @Test
    void theEndIsOneBiomeWhoseDecoratorPutsItsMobAboveTheMiddleChunk() {
        System.setProperty("world.dimension", "1");
        try {
            Main.start(new File(dir, "end"), false);
        } finally {
            System.clearProperty("world.dimension");
        }
        // With world.dimension set to 1 at start, getBiome must return SKY even at a far-off
        // point.
        assertSame(Biome.SKY, GameClient.world.getBiome(new BlockPos(1000, 64, -300)));
        assertSame(Blocks.DIRT, Biome.SKY.topBlock.getBlock());
        // world still refers to the world from start, not the one just started, so both
        // decorations and the entity check happen there; two calls are made, yet exactly one
        // SunflowerEntity must sit in the small box over the origin.
        Biome.SKY.decorate(world, new Random(4), new BlockPos(16, 0, 16));
        Biome.SKY.decorate(world, new Random(4), new BlockPos(0, 0, 0));
        assertEquals(1, world.getEntitiesWithin(app.game.entity.special.SunflowerEntity.class, new game.core.util.BoundingBox(-1, 120, -1, 1, 136, 1)).size());
    }

    @Test
    void theMegaTaigasLayPodzolOrCoarseDirtByNoiseAndPutMushroomsAndDandelionsDown() {
        assertEquals("Mega Spruce Taiga", Biome.getBiome(133).biomeName);
        java.util.List<Object> tops = new java.util.ArrayList<>();
        // MEGA_TAIGA is listed twice so that the third run, when tops holds two entries, passes
        // noise 0.0 instead of 2.0. The expected tops are: TAIGA grass, MEGA_TAIGA podzol at 2.0,
        // coarse dirt at 0.0, and MEGA_SPRUCE_TAIGA podzol.
        for (Biome biome : new Biome[]{Biome.TAIGA, Biome.MEGA_TAIGA, Biome.MEGA_TAIGA, Biome.MEGA_SPRUCE_TAIGA}) {
            game.core.world.chunk.ChunkPrimer primer = new game.core.world.chunk.ChunkPrimer();
            // A stone column from y 0 to 69 at (0, 0) gives genTerrainBlocks a surface whose top,
            // y 69, is read back afterwards.
            for (int y = 0; y < 70; y++) {
                primer.setBlockState(0, y, 0, Blocks.STONE.getDefaultState());
            }
            biome.genTerrainBlocks(world, new Random(1), primer, 0, 0, tops.size() == 2 ? 0.0D : 2.0D);
            game.core.block.state.BlockState top = primer.getBlockState(0, 69, 0);
            // Dirt tops are recorded by variant and other tops by block, so the list mixes both
            // kinds.
            tops.add(top.getBlock() == Blocks.DIRT ? top.getValue(app.game.block.DirtBlock.VARIANT) : top.getBlock());
        }
        assertEquals(java.util.List.of(Blocks.GRASS, app.game.block.DirtBlock.Type.PODZOL, app.game.block.DirtBlock.Type.COARSE_DIRT, app.game.block.DirtBlock.Type.PODZOL), tops);
        // Mycelium covers only the second area; the mushroom check reads there and the dandelion
        // check reads the first area.
        cover(100, 0, Blocks.MYCELIUM);
        Biome.MEGA_TAIGA.decorate(world, new Random(0), new BlockPos(0, 0, 0));
        Biome.MEGA_TAIGA.decorate(world, new Random(2), new BlockPos(100, 0, 0));
        assertTrue(count(Blocks.YELLOW_FLOWER, 0, 0) > 0 && count(Blocks.BROWN_MUSHROOM, 100, 0) > 0);
    }
}
