/*
 * Verifies that a dry sponge placed over a pool drains it and turns wet. A wet sponge then takes
 * no more water, and draining stops shortly after 64 blocks. A helper counts the water cells in a
 * box by asking the world about each position.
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

class SpongeTest {
    @TempDir
    File dir;

    /**
     * Counts the positions in the inclusive box where the world reports water; comparing counts
     * before and after shows what a sponge removed.
     */
    private static int water(World world, BlockPos from, BlockPos to) {
        int n = 0;
        for (BlockPos pos : BlockPos.getAllInBox(from, to)) {
            n += world.isWaterAt(pos) ? 1 : 0;
        }
        return n;
    }

    @Test
    void spongeDrainsAPoolAndTurnsWetAndAWetOneDrainsNoMore() {
        Main.start(dir, false);
        World world = GameClient.world;
        // The pool is 5 by 2 by 5 cells at y 2 to 3, and the sponge goes directly above its centre
        // at y 4.
        BlockPos from = new BlockPos(0, 2, 0), to = new BlockPos(4, 3, 4);
        for (BlockPos pos : BlockPos.getAllInBox(from, to)) {
            world.setBlockState(pos, Blocks.WATER.getDefaultState(), 2);
        }
        BlockPos sponge = new BlockPos(2, 4, 2);
        world.setBlockState(sponge, Blocks.SPONGE.getDefaultState());
        assertEquals(0, water(world, from, to), "the pool is drained");
        assertTrue(world.getBlockState(sponge).getValue(WetSpongeBlock.WET));
        // The newest recorded level event must name the sponge's position.
        assertEquals("2001@2,4,2:9", world.levelEvents.get(world.levelEvents.size() - 1));

        // A wet sponge leaves the new water beside it alone, while a second, dry sponge far from
        // the first takes water placed next to it at once.
        world.setBlockState(sponge.east(), Blocks.WATER.getDefaultState());
        assertTrue(world.isWaterAt(sponge.east()), "a wet sponge takes no water");
        BlockPos dry = new BlockPos(20, 4, 20);
        world.setBlockState(dry, Blocks.SPONGE.getDefaultState());
        world.setBlockState(dry.north(), Blocks.WATER.getDefaultState());
        assertFalse(world.isWaterAt(dry.north()), "water placed beside a dry sponge is taken");
    }

    @Test
    void spongeStopsOneRoundPastSixtyFourBlocks() {
        Main.start(dir, false);
        World world = GameClient.world;
        BlockPos from = new BlockPos(0, 1, 0), to = new BlockPos(14, 3, 14);
        for (BlockPos pos : BlockPos.getAllInBox(from, to)) {
            world.setBlockState(pos, Blocks.WATER.getDefaultState(), 2);
        }
        world.setBlockState(new BlockPos(7, 4, 7), Blocks.SPONGE.getDefaultState());
        // 15 * 15 * 3 = 675 cells were filled, so subtracting what remains gives the number the
        // sponge took.
        int taken = 15 * 15 * 3 - water(world, from, to);
        // The bound of 64 + 6 allows one round past the limit and no more.
        assertTrue(taken > 64 && taken <= 64 + 6, "taken " + taken);
    }
}
