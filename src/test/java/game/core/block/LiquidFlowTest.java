/*
 * Runs water and lava in a started game and reads the results through block types and
 * LevelledBlock.powerProperty, the liquid level. The first test shows how far flowing water
 * reaches on flat ground and how it falls into a hole. The second shows lava and water meeting,
 * both over ticks and at once when one is set beside the other.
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

class LiquidFlowTest {
    @TempDir
    File dir;

    private static World start(File dir) {
        Main.start(dir, false);
        return GameClient.world;
    }

    private static void ticks(int n) {
        for (int i = 0; i < n; i++) {
            GameClient.getInstance().runTick();
        }
    }

    /**
     * Reads the liquid level; a source reads 0.
     */
    private static int level(World world, BlockPos pos) {
        return world.getBlockState(pos).getValue(LevelledBlock.powerProperty);
    }

    @Test
    void waterSpreadsSevenBlocksAndFallsThenSettlesStill() {
        World world = start(dir);
        BlockPos source = new BlockPos(10, 4, 10);
        world.setBlockState(source, Blocks.FLOWING_WATER.getDefaultState());
        // Opens a hole under the surface six blocks south of the source for the water to fall
        // into.
        world.setBlockToAir(new BlockPos(10, 3, 16));
        ticks(200);
        assertEquals(Blocks.WATER, world.getBlockState(source).getBlock());
        assertEquals(0, level(world, source));
        // Level rises by one per block outward: (3,4,10) is seven blocks west of the source and
        // holds level 7, and (2,4,10), the eighth, stays dry.
        assertEquals(7, level(world, new BlockPos(3, 4, 10)));
        assertTrue(world.isAirBlock(new BlockPos(2, 4, 10)));
        assertTrue(world.isWaterAt(new BlockPos(10, 3, 16)), "falls into the hole");
        // Water that has fallen reads level 8 or more.
        assertTrue(level(world, new BlockPos(10, 3, 16)) >= 8);
        assertTrue(world.isAirBlock(new BlockPos(10, 5, 10)));
    }

    @Test
    void lavaFlowingOntoWaterMakesStoneAndWaterTurnsLavaToObsidianOrCobblestone() {
        World world = start(dir);
        world.setBlockState(new BlockPos(0, 4, 0), Blocks.WATER.getDefaultState());
        // Flowing lava two blocks above still water comes down within 100 ticks, and the water's
        // cell turns to STONE.
        world.setBlockState(new BlockPos(0, 6, 0), Blocks.FLOWING_LAVA.getDefaultState());
        ticks(100);
        assertSame(Blocks.STONE, world.getBlockState(new BlockPos(0, 4, 0)).getBlock());

        world.setBlockState(new BlockPos(5, 4, 0), Blocks.WATER.getDefaultState());
        // Setting still lava beside water turns it to OBSIDIAN at once, with no tick. Flowing lava
        // of level 3 set on the water's other side becomes COBBLESTONE.
        world.setBlockState(new BlockPos(6, 4, 0), Blocks.LAVA.getDefaultState());
        assertSame(Blocks.OBSIDIAN, world.getBlockState(new BlockPos(6, 4, 0)).getBlock());
        world.setBlockState(new BlockPos(4, 4, 0), Blocks.FLOWING_LAVA.getDefaultState().withProperty(LevelledBlock.powerProperty, 3));
        assertSame(Blocks.COBBLESTONE, world.getBlockState(new BlockPos(4, 4, 0)).getBlock());
    }
}
