/*
 * Checks that ice turns into LIT_REPLACEMENT only under strong light, by ticking a started game
 * with a fixed random seed. Ice is set at three spots: two blocks from a glowstone, four blocks
 * from it, and far away. The game runs until the near one melts, then another 20000 ticks so the
 * others have every chance to change.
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

class IceTest {
    @TempDir
    File dir;

    @Test
    void iceMeltsIntoItsReplacementNearStrongLightOnly() {
        Main.start(dir, false);
        World world = GameClient.world;
        // A fixed seed makes the random block updates, and so the tick count, repeat between runs.
        world.rand.setSeed(5L);
        // lit (5,4,5) is 2 steps from the glowstone at (7,4,5); farther (7,6,7) is 0+2+2 = 4 steps
        // from it.
        BlockPos lit = new BlockPos(5, 4, 5), farther = new BlockPos(7, 6, 7), dark = new BlockPos(30, 4, 30);
        world.setBlockState(new BlockPos(7, 4, 5), Blocks.GLOWSTONE.getDefaultState());
        for (BlockPos pos : new BlockPos[]{lit, farther, dark}) {
            world.setBlockState(pos, Blocks.ICE.getDefaultState());
        }
        for (int i = 0; i < 20000 && world.getBlockState(lit).getBlock() != Blocks.LIT_REPLACEMENT; i++) {
            GameClient.getInstance().runTick();
        }
        assertSame(Blocks.LIT_REPLACEMENT, world.getBlockState(lit).getBlock(), "ice two steps from glowstone melted");
        for (int i = 0; i < 20000; i++) {
            GameClient.getInstance().runTick();
        }
        assertSame(Blocks.ICE, world.getBlockState(farther).getBlock(), "light 11 is not enough");
        assertSame(Blocks.ICE, world.getBlockState(dark).getBlock());
    }
}
