/*
 * Checks that redstone dust carries power away from a source one level lower per block, and loses
 * all of it when the source goes. One client tick after each change is enough for the whole row to
 * update.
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

class RedstoneDustTest {
    @TempDir
    File dir;

    private static World start(File dir) {
        Main.start(dir, false);
        return GameClient.world;
    }

    private static int power(World world, int x, int y, int z) {
        return world.getBlockState(new BlockPos(x, y, z)).getValue(WireBlock.power);
    }

    @Test
    void dustCarriesPowerWithFalloffAndLosesItWithTheSource() {
        World world = start(dir);
        // There are seventeen wires at x 1 to 17, and with no source they all read 0.
        for (int x = 1; x <= 17; x++) {
            world.setBlockState(new BlockPos(x, 4, 0), Blocks.REDSTONE_WIRE.getDefaultState());
        }
        assertEquals(0, power(world, 1, 4, 0));
        world.setBlockState(new BlockPos(0, 4, 0), Blocks.REDSTONE_BLOCK.getDefaultState());
        GameClient.getInstance().runTick();
        for (int x = 1; x <= 17; x++) {
            // Power is 16 - x, floored at zero: 15 beside the block at x 1, 1 at x 15, and 0 at x
            // 16 and 17.
            assertEquals(Math.max(0, 16 - x), power(world, x, 4, 0), "power at " + x);
        }
        world.setBlockToAir(new BlockPos(0, 4, 0));
        GameClient.getInstance().runTick();
        for (int x = 1; x <= 17; x++) {
            assertEquals(0, power(world, x, 4, 0), "power at " + x);
        }
    }
}
