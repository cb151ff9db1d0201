/*
 * Starts the game in a temporary folder under different system properties and checks which level
 * source builds the world. It covers the default flat preset, presets given in world.options,
 * seeded random terrain, saved seeds and blocks, the nether in its own folder, and the saved game
 * mode. Properties are read at Main.start, so each is set before the start it affects, and all are
 * cleared after each test. Calling game.run with an empty input stream ends the game and leaves
 * the world's files written, which the restart tests rely on.
 */
package client.game.world.gen;

import client.game.init.Blocks;
import client.main.Main;
import game.core.block.Block;
import game.base.world.WorldOptions;
import game.core.client.GameClient;
import game.core.util.BlockPos;
import game.core.world.World;
import game.core.world.biome.Biome;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class LevelSourceTest {
    @TempDir
    File dir;

    @AfterEach
    void clearProperties() {
        System.clearProperty("world.type");
        System.clearProperty("world.seed");
        System.clearProperty("world.options");
        System.clearProperty("world.mode");
    }

    /** The column of blocks at x, z from y 0 to 127 (its chunk made first). */
    private static Block[] column(World world, int x, int z) {
        // Loading the chunk first makes the blocks read generated ones, since a plain read does
        // not make a chunk, as another test shows.
        world.getChunk(x >> 4, z >> 4);
        Block[] column = new Block[128];
        for (int y = 0; y < 128; y++) {
            column[y] = world.getBlockState(new BlockPos(x, y, z)).getBlock();
        }
        return column;
    }

    @Test
    void theStartsWorldIsTheFlatPresetAndAnotherPresetGivesItsLayers() {
        Main.start(dir, false);
        World world = GameClient.world;
        assertTrue(world.getChunkProvider() instanceof game.core.world.gen.FlatLevelSource);
        // Two places far apart show the same layers, so the flat preset does not vary by place.
        for (BlockPos pos : new BlockPos[]{new BlockPos(0, 0, 0), new BlockPos(-500, 0, 1234)}) {
            world.getChunk(pos.getX() >> 4, pos.getZ() >> 4);
            assertEquals(Blocks.BEDROCK, world.getBlockState(pos).getBlock());
            assertEquals(Blocks.DIRT, world.getBlockState(pos.up(2)).getBlock());
            assertEquals(Blocks.GRASS, world.getBlockState(pos.up(3)).getBlock());
            assertEquals(Blocks.AIR, world.getBlockState(pos.up(4)).getBlock());
        }
        // Sea level 4 is the first air layer, and the player starts standing on the grass at y 4.
        assertEquals(4, world.getSeaLevel());
        assertEquals(4.0D, GameClient.player.posY, 1.0E-6D);

        // Layers are listed bottom up, and 3*stone means three layers of stone. The number after
        // the layers, 2, gives the desert biome checked below.
        System.setProperty("world.options", "3;bedrock,3*stone,2*sand;2;");
        Main.start(dir, false);
        Block[] layers = column(GameClient.world, 40, -40);
        assertArrayEquals(new Block[]{Blocks.BEDROCK, Blocks.STONE, Blocks.STONE, Blocks.STONE, Blocks.SAND, Blocks.SAND, Blocks.AIR},
                java.util.Arrays.copyOf(layers, 7));
        assertEquals(Biome.DESERT, GameClient.world.getBiome(new BlockPos(40, 0, -40)));
    }

    @Test
    void aSeedGivesTheSameTerrainTwiceAndAnotherSeedOtherTerrain() {
        System.setProperty("world.type", "default");
        System.setProperty("world.seed", "1236");
        Main.start(dir, false);
        assertTrue(GameClient.world.getChunkProvider() instanceof RandomLevelSource);
        assertEquals(Blocks.GRASS, GameClient.world.getBlockState(new BlockPos(GameClient.player).down()).getBlock(), "the player starts on grass");
        Block[] first = column(GameClient.world, 100, 100);
        // A second start in the same folder with the same seed must rebuild the column block for
        // block.
        Main.start(dir, false);
        assertArrayEquals(first, column(GameClient.world, 100, 100));
        assertEquals(Blocks.BEDROCK, first[0]);
        assertTrue(java.util.Arrays.asList(first).contains(Blocks.STONE));

        System.setProperty("world.seed", "98765");
        Main.start(dir, false);
        // Another seed changes the column at x 100, z 100.
        assertFalse(java.util.Arrays.equals(first, column(GameClient.world, 100, 100)));
    }

    @Test
    void aPresetWithNamespacedBlockNamesGivesItsLayers() {
        // Block names may carry a prefix before a colon, and a layer without a count is one block
        // thick.
        System.setProperty("world.options", "3;minecraft:bedrock,2*minecraft:dirt,minecraft:sand;1;");
        Main.start(dir, false);
        assertArrayEquals(new Block[]{Blocks.BEDROCK, Blocks.DIRT, Blocks.DIRT, Blocks.SAND, Blocks.AIR},
                java.util.Arrays.copyOf(column(GameClient.world, 0, 0), 5));
    }

    @Test
    void theSeededWorldKeepsUpWithTheGameAndMakesChunksOnlyAroundThePlayer() {
        System.setProperty("world.type", "default");
        for (String seed : new String[]{"12345", "98765"}) {
            System.setProperty("world.seed", seed);
            // Each seed gets its own folder so that the second run does not load the first one's
            // save.
            GameClient game = Main.start(new File(dir, seed), false);
            double y = GameClient.player.posY;
            long start = System.nanoTime();
            for (int i = 0; i < 200; i++) {
                game.runTick();
            }
            // 200 ticks make 10 s of game time, so the loop must run at least as fast as the game
            // clock.
            assertTrue(System.nanoTime() - start < 10_000_000_000L, "200 ticks take less than their 10 s of game time");
            assertEquals(y, GameClient.player.posY, 1.0E-6D, "the player stays on its ground");
            // A place LOADED_RADIUS + 4 chunks east of the player lies outside the loaded area, so
            // reading it gives air and leaves its chunk unloaded.
            BlockPos far = new BlockPos(GameClient.player).add(16 * (World.LOADED_RADIUS + 4), -10, 0);
            assertTrue(GameClient.world.isAirBlock(far) && !GameClient.world.isLoaded(far), "a read does not make the chunk");
        }
    }

    @Test
    void aSaplingOnTheSeededWorldsGrassGrowsByRandomTicks() {
        System.setProperty("world.type", "default");
        System.setProperty("world.seed", "98765");
        Main.start(dir, false);
        World world = GameClient.world;
        // Seeding the world's random makes the random ticks, and so the tree's growth, the same on
        // every run.
        world.rand.setSeed(5L);
        BlockPos sapling = new BlockPos(GameClient.player);
        assertSame(Blocks.GRASS, world.getBlockState(sapling.down()).getBlock());
        world.setBlockState(sapling, Blocks.SAPLING.getDefaultState());
        // Ticking stops as soon as the sapling changes, and 20000 ticks cap the loop if it never
        // grows.
        for (int i = 0; i < 20000 && world.getBlockState(sapling).getBlock() == Blocks.SAPLING; i++) {
            world.tick();
        }
        assertSame(Blocks.LOG, world.getBlockState(sapling).getBlock());
    }

    @Test
    void aSavedWorldKeepsItsSeedAndChangedBlocksAfterARestartAndTheNetherIsMadeInItsOwnFolder() {
        System.setProperty("world.type", "default");
        System.setProperty("world.seed", "4321");
        GameClient game = Main.start(dir, false);
        long seed = GameClient.world.getSeed();
        Block[] terrain = column(GameClient.world, -60, 30);
        BlockPos changed = new BlockPos(-60, 20, 30);
        GameClient.world.setBlockState(changed, Blocks.GLOWSTONE.getDefaultState(), 2);
        game.run(new java.io.ByteArrayInputStream(new byte[0]));
        assertTrue(new File(dir, "world/level.dat").isFile());

        // With the properties cleared, the restart would fall back to the flat default, so a
        // random source afterwards can only come from the save.
        System.clearProperty("world.type");
        System.clearProperty("world.seed");
        Main.start(dir, false);
        assertEquals(seed, GameClient.world.getSeed());
        assertTrue(GameClient.world.getChunkProvider() instanceof RandomLevelSource, "the saved world type outlasts the default flat one");
        assertEquals(Blocks.GLOWSTONE, GameClient.world.getBlockState(changed).getBlock());
        // The expected column is the first one with only the changed block replaced.
        terrain[20] = Blocks.GLOWSTONE;
        assertArrayEquals(terrain, column(GameClient.world, -60, 30));

        // This class does not clear world.dimension after each test, so the finally block clears
        // it even when an assertion fails.
        System.setProperty("world.dimension", "-1");
        try {
            game = Main.start(dir, false);
            World nether = GameClient.world;
            assertTrue(nether.provider instanceof app.game.world.NetherDimension);
            assertEquals(Biome.NETHER, nether.getBiome(new BlockPos(5, 64, 5)));
            Block[] netherColumn = column(nether, 5, 5);
            assertEquals(Blocks.BEDROCK, netherColumn[0]);
            assertTrue(java.util.Arrays.asList(netherColumn).contains(Blocks.NETHERRACK));
            nether.setBlockState(new BlockPos(5, 60, 5), Blocks.GLOWSTONE.getDefaultState(), 2);
            game.run(new java.io.ByteArrayInputStream(new byte[0]));
            // The nether's chunk files go in a DIM-1 folder inside the world folder.
            assertTrue(new File(dir, "world/DIM-1/c.0.0.dat").isFile());
        } finally {
            System.clearProperty("world.dimension");
        }
    }

    @Test
    void theWorldsGameModeGivesThePlayersAbilitiesAndOutlastsARestart() {
        System.setProperty("world.mode", "creative");
        GameClient game = Main.start(dir, false);
        assertTrue(GameClient.player.capabilities.isCreativeMode && GameClient.player.capabilities.allowFlying && GameClient.player.capabilities.invulnerable);
        assertEquals(WorldOptions.GameMode.CREATIVE, GameClient.playerController.getCurrentGameType());
        game.run(new java.io.ByteArrayInputStream(new byte[0]));

        System.setProperty("world.mode", "adventure");
        // Restarting the saved world with another mode in the property still gives creative.
        Main.start(dir, false);
        assertTrue(GameClient.player.capabilities.isCreativeMode, "the saved world's mode wins");

        // A new folder makes a new world, which takes the adventure mode still set in the
        // property.
        Main.start(new File(dir, "other"), false);
        assertFalse(GameClient.player.capabilities.allowEdit, "adventure may not change blocks");
        assertFalse(GameClient.player.capabilities.allowFlying);
    }
}
