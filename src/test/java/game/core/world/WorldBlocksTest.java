package game.core.world;

import client.game.init.Blocks;
import client.main.Main;
import game.core.client.GameClient;
import game.core.entity.Entity;
import game.core.util.BlockPos;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class WorldBlocksTest {
    @TempDir
    File dir;

    private static void ticks(GameClient game, int n) {
        for (int i = 0; i < n; i++) {
            game.runTick();
        }
    }

    @Test
    void playerStandsOnTheGroundAndSolidBlocksStopHim() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        assertSame(Blocks.GRASS, world.getBlockState(new BlockPos(0, 3, 0)).getBlock());
        assertTrue(world.isAirBlock(new BlockPos(0, 4, 0)));
        ticks(game, 5);
        assertEquals(4.0D, GameClient.player.posY, 1.0E-9);
        assertTrue(GameClient.player.onGround);

        world.setBlockState(new BlockPos(2, 4, 0), Blocks.STONE.getDefaultState());
        for (int i = 0; i < 20; i++) {
            GameClient.player.motionX = 0.2D;
            game.runTick();
        }
        assertEquals(1.7D, GameClient.player.posX, 1.0E-6);
        assertTrue(GameClient.player.isCollidedHorizontally);

        world.setBlockToAir(new BlockPos(0, 3, 0));
        world.setBlockToAir(new BlockPos(1, 3, 0));
        world.setBlockState(new BlockPos(1, 2, 0), Blocks.WATER.getDefaultState());
        ticks(game, 20);
        assertEquals(2.0D, GameClient.player.posY, 1.0E-9);
        assertTrue(GameClient.player.isInWater());
        assertTrue(world.isWaterAt(new BlockPos(1, 2, 0)));
    }

    @Test
    void scheduledUpdatesWaitTheirDelayAndSkipAReplacedBlock() {
        Main.start(dir, false);
        int[] ticked = new int[1];
        game.core.block.Block counting = new game.core.block.Block(game.core.block.material.Material.ROCK) {
            @Override
            public void updateTick(World w, BlockPos pos, game.core.block.state.BlockState s, java.util.Random r) {
                ticked[0]++;
            }
        };
        World world = GameClient.world;
        BlockPos pos = new BlockPos(5, 4, 5);
        world.setBlockState(pos, counting.getDefaultState());
        world.scheduleUpdate(pos, counting, 3);
        world.scheduleUpdate(pos.up(), counting, 1);
        ticks(GameClient.getInstance(), 2);
        assertEquals(0, ticked[0]);
        ticks(GameClient.getInstance(), 1);
        assertEquals(1, ticked[0]);
        assertFalse(world.isUpdateScheduled(pos, counting));
    }
}
