/*
 * Tests fire spread, burning out and putting out under a stone roof at y 12, with the world's
 * random seeded to 2. count counts blocks of one kind in an inclusive box. One test lights a wall
 * of flammable blocks and watches fire spread, consume some of it and then die. Another shows that
 * fire with no fuel goes out and floating fire goes out sooner. The rain test compares fire beside
 * water on ordinary ground with fire on infiniburn.
 */
package game.core.block;

import client.game.init.Blocks;
import client.main.Main;
import game.core.client.GameClient;
import game.core.util.BlockPos;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class FireTest {
    @TempDir
    File dir;

    /** The world under a stone roof: fire that sees the sky in dry weather is left as placed. */
    private static World start(File dir) {
        Main.start(dir, false);
        GameClient.world.rand.setSeed(2L);
        // The roof spans x and z from -5 to 20. The infiniburn fire in the rain test at x 25 lies
        // outside it.
        for (BlockPos pos : BlockPos.getAllInBox(new BlockPos(-5, 12, -5), new BlockPos(20, 12, 20))) {
            GameClient.world.setBlockState(pos, Blocks.STONE.getDefaultState());
        }
        return GameClient.world;
    }

    private static void ticks(int n) {
        for (int i = 0; i < n; i++) {
            GameClient.getInstance().runTick();
        }
    }

    /**
     * All bounds are inclusive. If from exceeds to on any axis, the count is 0.
     */
    private static int count(World world, BlockPos from, BlockPos to, Block block) {
        int n = 0;
        for (int x = from.getX(); x <= to.getX(); x++) {
            for (int y = from.getY(); y <= to.getY(); y++) {
                for (int z = from.getZ(); z <= to.getZ(); z++) {
                    n += world.getBlockState(new BlockPos(x, y, z)).getBlock() == block ? 1 : 0;
                }
            }
        }
        return n;
    }

    @Test
    void fireBesideFlammableBlocksSpreadsBurnsThemAndBurnsOut() {
        World world = start(dir);
        BlockPos from = new BlockPos(10, 4, 10), to = new BlockPos(13, 6, 13);
        // A wall of 4 × 3 = 12 flammable blocks at z 11, so a count below 12 means at least one
        // burnt.
        for (int x = 10; x <= 13; x++) {
            for (int y = 4; y <= 6; y++) {
                world.setBlockState(new BlockPos(x, y, 11), Blocks.FLAMMABLE_BLOCK_1.getDefaultState());
            }
        }
        // The fire starts one block short of the wall's first column along z.
        world.setBlockState(new BlockPos(10, 4, 10), Blocks.FIRE.getDefaultState());
        int mostFire = 0;
        // Up to 200 batches of 50 ticks, stopping when no flammable block is left. mostFire keeps
        // the peak fire count in a wider box, 3 more each way in x and z and from 1 below to 4
        // above, to catch spread beyond the wall.
        for (int i = 0; i < 200 && count(world, from, to, Blocks.FLAMMABLE_BLOCK_1) > 0; i++) {
            ticks(50);
            mostFire = Math.max(mostFire, count(world, from.add(-3, -1, -3), to.add(3, 4, 3), Blocks.FIRE));
        }
        assertTrue(mostFire > 1, "fire spread");
        assertTrue(count(world, from, to, Blocks.FLAMMABLE_BLOCK_1) < 12, "flammable blocks burnt");
        ticks(2000);
        assertEquals(0, count(world, from.add(-3, -1, -3), to.add(3, 4, 3), Blocks.FIRE), "burnt out");
        // (12,3,12) is ground under the wall; fire never replaced it.
        assertSame(Blocks.GRASS, world.getBlockState(new BlockPos(12, 3, 12)).getBlock(), "never spreads into solid blocks");
    }

    @Test
    void fireWithoutFuelGoesOutAndFloatingFireAtOnce() {
        World world = start(dir);
        // The ground fire at y 4 rests on the ground. The fire at y 8 has nothing below it.
        BlockPos ground = new BlockPos(0, 4, 5), floating = new BlockPos(3, 8, 5);
        world.setBlockState(ground, Blocks.FIRE.getDefaultState());
        world.setBlockState(floating, Blocks.FIRE.getDefaultState());
        // 45 ticks are enough for the floating fire. The grounded fire is given 1000 more.
        ticks(45);
        assertTrue(world.isAirBlock(floating));
        ticks(1000);
        assertTrue(world.isAirBlock(ground));
    }

    @Test
    void rainPutsOutFireBesideWaterButInfiniburnKeepsItBurning() {
        World world = start(dir);
        world.setRainLevel(1.0F);
        world.setBlockState(new BlockPos(1, 4, 0), Blocks.FIRE.getDefaultState());
        world.setBlockState(new BlockPos(0, 4, 0), Blocks.WATER.getDefaultState(), 2);
        // Infiniburn sits under the fire at (25,4,0), with water beside it as at the first fire.
        world.setBlockState(new BlockPos(25, 3, 0), Blocks.INFINIBURN.getDefaultState());
        world.setBlockState(new BlockPos(25, 4, 0), Blocks.FIRE.getDefaultState());
        world.setBlockState(new BlockPos(26, 4, 0), Blocks.WATER.getDefaultState(), 2);
        ticks(45);
        // The fire beside water is gone after 45 ticks of rain, whatever took its place.
        assertNotSame(Blocks.FIRE, world.getBlockState(new BlockPos(1, 4, 0)).getBlock());
        ticks(2000);
        assertSame(Blocks.FIRE, world.getBlockState(new BlockPos(25, 4, 0)).getBlock());
    }
}
