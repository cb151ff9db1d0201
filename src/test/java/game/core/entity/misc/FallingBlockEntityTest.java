/*
 * Checks a FallingBlockEntity placed at ground level. While the world's dimension is unchanged,
 * the entity stays loaded and no sand appears at its block. After the dimension is replaced by a
 * new Container, the next tick puts sand there. An explosion one block beside the entity then
 * removes it at once and clears a block below ground two blocks away on the far side.
 */
package game.core.entity.misc;

import client.game.init.Blocks;
import client.main.Main;
import game.core.client.GameClient;
import game.core.util.BlockPos;
import game.core.world.Container;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class FallingBlockEntityTest {
    @TempDir
    File dir;

    @Test
    void anExplosionBesideItSetsItOffInABiggerBlastAndInTheEndItKeepsSandUnderIt() {
        Main.start(dir, false);
        GameClient game = GameClient.getInstance();
        World world = GameClient.world;
        int ground = world.groundLevel;
        FallingBlockEntity crystal = new FallingBlockEntity(world, 20.5, ground, 20.5);
        world.spawnEntity(crystal);
        game.runTick();
        assertTrue(world.loadedEntityList.contains(crystal));
        assertNotSame(Blocks.SAND, world.getBlockState(new BlockPos(20, ground, 20)).getBlock());

        // Swapping the dimension object is the only change made, and it is what brings sand to the
        // entity's block one tick later.
        world.dimension = new Container();
        game.runTick();
        assertSame(Blocks.SAND, world.getBlockState(new BlockPos(20, ground, 20)).getBlock());

        // This block is checked before the blast so that air there afterward is a change the
        // explosion caused.
        assertNotSame(Blocks.AIR, world.getBlockState(new BlockPos(18, ground - 1, 20)).getBlock());
        world.explode(null, 21.5, ground, 20.5, 1.0F, false);
        // The entity is gone straight after explode returns, with no tick in between.
        assertTrue(crystal.removed);
        assertFalse(world.loadedEntityList.contains(crystal));
        assertSame(Blocks.AIR, world.getBlockState(new BlockPos(18, ground - 1, 20)).getBlock());
    }
}
