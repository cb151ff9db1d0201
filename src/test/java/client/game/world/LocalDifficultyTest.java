/*
 * Starts the game in temporary folders and checks world rules that depend on place or dimension.
 * The local difficulty grows with a chunk's inhabited time and drops to zero in peaceful. The
 * nether (dimension -1, set through a system property before Main.start) has lava and has
 * mushrooms only on solid blocks. A player arriving in the nether stands in a built portal, and
 * one arriving in the end stands on an obsidian platform. The property is cleared after each test
 * so later starts use the default dimension.
 */
package client.game.world;

import client.game.init.Blocks;
import client.main.Main;
import game.core.client.GameClient;
import game.core.util.BlockPos;
import game.core.world.Difficulty;
import game.core.world.World;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class LocalDifficultyTest {
    @TempDir
    File dir;

    @AfterEach
    void clearProperties() {
        System.clearProperty("world.dimension");
    }

    @Test
    void theLocalDifficultyGrowsWithTheTimeSpentInAChunkAndIsNoneInPeaceful() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        // far lies hundreds of blocks from the player, so the ticks run below add no inhabited
        // time to its chunk, and it serves as the baseline.
        BlockPos here = new BlockPos(GameClient.player), far = new BlockPos(500, 4, 500);
        world.setDifficulty(Difficulty.HARD);
        assertEquals(world.getDifficultyForLocation(here), world.getDifficultyForLocation(far), 1.0E-6F);
        for (int i = 0; i < 100; i++) {
            game.runTick();
        }
        // Shifting block coordinates right by 4 gives chunk coordinates, since a chunk is 16
        // blocks wide: x 8 gives chunk 0 and x 24 chunk 1.
        game.core.world.chunk.Chunk chunk = world.getChunk(here.getX() >> 4, here.getZ() >> 4);
        assertEquals(100L, chunk.getInhabitedTime(), "the player's chunk ages by its ticks");
        assertEquals(world.getDifficultyForLocation(here), world.getDifficultyForLocation(far), 1.0E-6F, "the first hour counts for nothing");
        // Setting the time directly stands in for running 800,000 ticks.
        chunk.setInhabitedTime(800_000L);
        assertTrue(world.getDifficultyForLocation(here) > world.getDifficultyForLocation(far), "a long inhabited chunk is harder");
        // With HARD, 3,600,000 ticks both in the chunk and in the world, and a last argument of
        // 1.0, the factor is 6.75 and its normalized form reaches 1.0.
        assertEquals(6.75F, new LocalDifficulty(Difficulty.HARD, 3_600_000L, 3_600_000L, 1.0F).getFactor(), 1.0E-6F);
        assertEquals(1.0F, new LocalDifficulty(Difficulty.HARD, 3_600_000L, 3_600_000L, 1.0F).getNormalizedFactor(), 1.0E-6F);
        world.setDifficulty(Difficulty.PEACEFUL);
        assertEquals(0.0F, world.getDifficultyForLocation(here));
    }

    @Test
    void theNetherIsNetherrackOverALavaSeaWithMushroomsScatteredOnIt() {
        // Set before Main.start, the property makes the started world the nether.
        System.setProperty("world.dimension", "-1");
        Main.start(dir, false);
        World nether = GameClient.world;
        assertEquals(Blocks.LAVA, nether.getBlockState(findLava(nether)).getBlock());
        int mushrooms = 0;
        // Scans a 96 by 96 square round the origin over every y from 1 to 126, counting both kinds
        // of mushroom.
        for (int x = -48; x < 48; x++) {
            for (int z = -48; z < 48; z++) {
                for (int y = 1; y < 127; y++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    if (nether.getBlockState(pos).getBlock() == Blocks.BROWN_MUSHROOM || nether.getBlockState(pos).getBlock() == Blocks.RED_MUSHROOM) {
                        mushrooms++;
                        assertTrue(nether.getBlockState(pos.down()).getBlock().isNormalCube(), "a mushroom stands on solid ground");
                    }
                }
            }
        }
        assertTrue(mushrooms > 0);
    }

    /**
     * Looks along z 0, over x 0 to 63 and y 5 to 31, for the first lava. If there is none, ORIGIN
     * comes back and the caller's assertion fails on that block.
     */
    private static BlockPos findLava(World world) {
        for (int x = 0; x < 64; x++) {
            for (int y = 5; y < 32; y++) {
                if (world.getBlockState(new BlockPos(x, y, 0)).getBlock() == Blocks.LAVA) {
                    return new BlockPos(x, y, 0);
                }
            }
        }
        return BlockPos.ORIGIN;
    }

    @Test
    void aPlayerArrivingInTheNetherStandsInAPortalItBuiltAndInTheEndOnAnObsidianPlatform() {
        System.setProperty("world.dimension", "-1");
        Main.start(dir, false);
        BlockPos feet = new BlockPos(GameClient.player);
        assertSame(Blocks.PORTAL, GameClient.world.getBlockState(feet).getBlock());
        client.game.block.BlockPortal portal = Blocks.PORTAL;
        game.core.block.state.pattern.BlockPattern.PatternHelper frame = portal.createPatternHelper(GameClient.world, feet);
        // The pattern helper measures the portal's inside, 2 wide and 3 high, with obsidian above
        // its front top left block.
        assertEquals(2, frame.getWidth());
        assertEquals(3, frame.getHeight());
        assertSame(Blocks.OBSIDIAN, GameClient.world.getBlockState(frame.getFrontTopLeft().up()).getBlock());

        System.setProperty("world.dimension", "1");
        // A separate folder gives the end a fresh world of its own instead of the nether's save.
        Main.start(new File(dir, "end"), false);
        feet = new BlockPos(GameClient.player);
        // Every block of the 5 by 5 square under the feet must be obsidian, and the layer one
        // above the feet must be air.
        for (int x = -2; x <= 2; x++) {
            for (int z = -2; z <= 2; z++) {
                assertSame(Blocks.OBSIDIAN, GameClient.world.getBlockState(feet.add(x, -1, z)).getBlock());
                assertTrue(GameClient.world.isAirBlock(feet.add(x, 1, z)));
            }
        }
    }
}
