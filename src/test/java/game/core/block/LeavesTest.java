/*
 * Checks leaf decay on a small tree built by hand: four logs in a column with a 3×3×2 block of
 * leaves around the top log, plus two leaves far off with no log. After 15000 ticks with a fixed
 * seed the lone leaves are gone and the tree's leaves stay. Taking the top log away flags the
 * tree's leaves, and they decay too.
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

class LeavesTest {
    @TempDir
    File dir;

    private static void ticks(int n) {
        for (int i = 0; i < n; i++) {
            GameClient.getInstance().runTick();
        }
    }

    /**
     * Counts LEAVES in the 5×7×5 box x0±2, z0±2, y 4 to 10, which holds the whole tree at (5,5).
     */
    private static int leaves(World world, int x0, int z0) {
        int n = 0;
        for (BlockPos pos : BlockPos.getAllInBox(new BlockPos(x0 - 2, 4, z0 - 2), new BlockPos(x0 + 2, 10, z0 + 2))) {
            n += world.getBlockState(pos).getBlock() == Blocks.LEAVES ? 1 : 0;
        }
        return n;
    }

    @Test
    void cutOffLeavesDecayAttachedOnesStayUntilTheLogGoes() {
        Main.start(dir, false);
        World world = GameClient.world;
        world.rand.setSeed(3L);
        for (int y = 4; y <= 7; y++) {
            world.setBlockState(new BlockPos(5, y, 5), Blocks.LOG.getDefaultState());
        }
        // Fills x and z 4 to 6 at y 7 and 8, skipping the top log at (5,7,5): 18 cells minus 1
        // gives the 17 leaves checked below.
        for (BlockPos pos : BlockPos.getAllInBox(new BlockPos(4, 7, 4), new BlockPos(6, 8, 6))) {
            if (world.isAirBlock(pos)) {
                world.setBlockState(pos, Blocks.LEAVES.getDefaultState());
            }
        }
        world.setBlockState(new BlockPos(20, 8, 20), Blocks.LEAVES.getDefaultState());
        world.setBlockState(new BlockPos(21, 8, 20), Blocks.LEAVES.getDefaultState());
        ticks(15000);
        assertEquals(0, leaves(world, 20, 20), "cut-off leaves decayed");
        assertEquals(17, leaves(world, 5, 5), "leaves beside the log stay");
        // Once settled, a corner leaf's CHECK_DECAY is false.
        assertFalse(world.getBlockState(new BlockPos(4, 8, 4)).getValue(DecayableLeaves.CHECK_DECAY));

        // Breaking the top log leaves logs at y 4 to 6 only, and the corner leaf's flag is set at
        // once, before any tick.
        world.setBlockToAir(new BlockPos(5, 7, 5));
        assertTrue(world.getBlockState(new BlockPos(4, 8, 4)).getValue(DecayableLeaves.CHECK_DECAY), "breaking the log flags its leaves");
        ticks(15000);
        assertEquals(0, leaves(world, 5, 5), "leaves cut off from the log decayed");
    }
}
