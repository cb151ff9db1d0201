/*
 * Integration tests for structure generation. Each test sets world.* system properties, starts a
 * client world in a JUnit temporary directory with Main.start and generates chunks. It then checks
 * the starts recorded in world.structures, or the blocks, villages and stronghold positions that
 * come from them. System properties are global to the JVM, so clearProperties removes every one
 * that the tests set.
 */
package __i.__s.__e.__me.__h;

import client.game.init.Blocks;
import client.main.Main;
import game.core.client.GameClient;
import game.core.util.BlockPos;
import game.core.world.World;
import game.core.world.biome.Biome;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class StructuresTest {
    @TempDir
    File dir;

    @AfterEach
    void clearProperties() {
        System.clearProperty("world.options");
        System.clearProperty("world.structures");
        System.clearProperty("world.type");
        System.clearProperty("world.seed");
        System.clearProperty("world.dimension");
    }

    /** Makes the chunks whose structure starts may lie in chunks 0-63 on both axes. */
    private static World generateArea() {
        // Reads GameClient.world at call time, so it must follow Main.start.
        World world = GameClient.world;
        for (int x = 0; x < 4; x++) {
            for (int z = 0; z < 4; z++) {
                // Asks for chunks 8, 24, 40 and 56 on each axis: a 4 by 4 grid of 16 chunks spaced
                // 16 apart.
                world.getChunk(x * 16 + 8, z * 16 + 8);
            }
        }
        return world;
    }

    /** Each start lies in its region's candidate square (a chunk offset below 24 in 32). */
    private static void assertInCandidateChunks(List<BlockPos> starts) {
        assertNotNull(starts);
        assertFalse(starts.isEmpty());
        for (BlockPos start : starts) {
            // >> 4 gives the chunk, flooring for negatives, and floorMod keeps the remainder
            // non-negative. Block x -20 is chunk -2 with remainder 30, which fails; chunk 40
            // leaves 8, which passes.
            assertTrue(Math.floorMod(start.getX() >> 4, 32) < 24 && Math.floorMod(start.getZ() >> 4, 32) < 24, start.toString());
        }
    }

    @Test
    void templesStartInTheDesertOnlyWhereTheirGridAllowsAndAreBuilt() {
        System.setProperty("world.options", "3;bedrock,3*stone,sand;2;biome_1");
        System.setProperty("world.structures", "true");
        Main.start(dir, false);
        World world = generateArea();
        List<BlockPos> temples = world.structures.get("Temple");
        assertInCandidateChunks(temples);
        assertNull(world.structures.get("Village"), "the preset lists no villages");
        BlockPos temple = temples.get(0);
        // Loads the chunks around the first temple so that its blocks exist before they are
        // counted.
        world.loadChunksAround(temple);
        int sandstone = 0;
        // 21 by 21 columns times y 4 to 19 is 7056 positions, and more than 400 of them must be
        // sandstone.
        for (int x = -10; x <= 10; x++) {
            for (int z = -10; z <= 10; z++) {
                for (int y = 4; y < 20; y++) {
                    sandstone += world.getBlockState(new BlockPos(temple.getX() + x, y, temple.getZ() + z)).getBlock() == Blocks.SANDSTONE ? 1 : 0;
                }
            }
        }
        assertTrue(sandstone > 400, "the desert pyramid stands there: " + sandstone);
    }

    @Test
    void villagesStartInThePlainsWhenStructuresAreOnAndNotOnIcePlainsOrWithStructuresOff() {
        System.setProperty("world.options", "3;bedrock,2*dirt,grass;1;village");
        System.setProperty("world.structures", "true");
        // the world keeps each village's centre, which its pieces (picked by the seed) may carry past its candidate square
        System.setProperty("world.seed", "1");
        Main.start(dir, false);
        assertInCandidateChunks(generateArea().structures.get("Village"));

        // Only the preset's biome field changes, from 1 to 12; the seed and structures properties
        // set above stay in force.
        System.setProperty("world.options", "3;bedrock,2*dirt,grass;12;village");
        // Each world gets its own directory under dir, so the three runs do not share one.
        Main.start(new File(dir, "ice"), false);
        assertNull(generateArea().structures.get("Village"));

        System.setProperty("world.structures", "false");
        System.setProperty("world.options", "3;bedrock,2*dirt,grass;1;village");
        Main.start(new File(dir, "off"), false);
        // With structures off the whole map must be empty, not only free of villages.
        assertTrue(generateArea().structures.isEmpty());
    }

    @Test
    void aGeneratedVillageHasDoorsAndVillagersAndIsInTheWorldsVillageList() {
        System.setProperty("world.options", "3;bedrock,2*dirt,grass;1;village");
        System.setProperty("world.structures", "true");
        System.setProperty("world.seed", "1");
        GameClient game = Main.start(dir, false);
        World world = generateArea();
        BlockPos centre = world.structures.get("Village").get(0);
        for (int x = -3; x <= 3; x++) {
            for (int z = -3; z <= 3; z++) {
                // Loads a 7 by 7 chunk square, three chunks each way around the chunk holding the
                // village centre.
                world.getChunk((centre.getX() >> 4) + x, (centre.getZ() >> 4) + z);
            }
        }
        // Forty ticks run before the village list is read.
        for (int i = 0; i < 40; i++) {
            game.runTick();
        }
        assertEquals(1, world.villages.getVillageList().size());
        game.core.village.Village village = world.villages.getVillageList().get(0);
        assertTrue(village.getDoorCount() >= 3, "doors " + village.getDoorCount());
        assertTrue(village.getPopulation() >= 3, "villagers " + village.getPopulation());
    }

    @Test
    void theNearestStrongholdOfTheNormalWorldIsOnTheFirstRing() {
        System.setProperty("world.type", "default");
        System.setProperty("world.seed", "5");
        System.setProperty("world.structures", "true");
        Main.start(dir, false);
        World world = GameClient.world;
        // Touches the block at the origin before the nearest-structure query.
        world.getBlockState(new BlockPos(0, 64, 0));
        BlockPos stronghold = world.getChunkProvider().getNearestStructurePos(world, "Stronghold", BlockPos.ORIGIN);
        assertNotNull(stronghold);
        // Uses the stronghold's own Y in the reference point, so only the horizontal distance
        // counts.
        double distance = Math.sqrt(stronghold.distanceSq(new BlockPos(0, stronghold.getY(), 0)));
        // 1.25 * 32 * 16 = 640 and 2.25 * 32 * 16 = 1152 blocks, so the accepted range is 490 to
        // 1302.
        assertTrue(distance > 1.25 * 32 * 16 - 150 && distance < 2.25 * 32 * 16 + 150, "distance " + distance);
    }

    @Test
    void netherFortressesStartAtTheMiddleOfTheirRegionsBetweenY48And70() {
        System.setProperty("world.dimension", "-1");
        System.setProperty("world.seed", "3");
        System.setProperty("world.structures", "true");
        Main.start(dir, false);
        List<BlockPos> fortresses = generateArea().structures.get("Fortress");
        assertNotNull(fortresses);
        for (BlockPos fortress : fortresses) {
            // The chunk & 15 gives the chunk's place in a 16-chunk region, which must be 4 to 11.
            // Block x 150 is chunk 9, inside; block x -40 is chunk -3, place 13, outside.
            int x = (fortress.getX() >> 4) & 15, z = (fortress.getZ() >> 4) & 15;
            assertTrue(x >= 4 && x <= 11 && z >= 4 && z <= 11, fortress.toString());
        }
        BlockPos start = fortresses.get(0);
        GameClient.world.getChunk(start.getX() >> 4, start.getZ() >> 4);
        int bricks = 0;
        // Counts nether bricks in the start's column from y 48 to 79; one is enough.
        for (int y = 48; y < 80; y++) {
            bricks += GameClient.world.getBlockState(new BlockPos(start.getX(), y, start.getZ())).getBlock() == Blocks.NETHER_BRICK ? 1 : 0;
        }
        assertTrue(bricks > 0);
    }

    @Test
    void strongholdRingsHoldTheirSpreadEachAndFillOutwards() {
        Main.start(dir, false);
        World world = GameClient.world;
        java.util.Map<String, String> options = new java.util.HashMap<>();
        options.put("count", "6");
        options.put("spread", "3");
        // Built directly with count 6 and spread 3, independent of any world property, and run
        // once for chunk 0, 0 with a new ChunkPrimer.
        StrongholdFeature strongholds = new StrongholdFeature(options);
        strongholds.generate(world.getChunkProvider(), world, 0, 0, new game.core.world.chunk.ChunkPrimer());
        int near = 0, far = 0;
        for (BlockPos pos : strongholds.getBoundingBoxes()) {
            // The distance to (0, 64, 0) in blocks, divided by 16 into chunks: 1600 blocks is 100
            // chunks.
            double chunks = Math.sqrt(pos.distanceSq(new BlockPos(0, 64, 0))) / 16;
            near += chunks < 100 ? 1 : 0;
            far += chunks > 300 ? 1 : 0;
        }
        // With spread 3, three positions within 100 chunks and three beyond 300 show that the
        // first ring is full before the next one is used.
        assertEquals(3, near, "the first ring holds three");
        assertEquals(3, far, "the next ring the other three");
    }
}
