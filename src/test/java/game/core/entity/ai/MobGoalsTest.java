/*
 * Checks two zombie movement goals in a started world: a zombie in a water column rises, and one
 * on open ground walks away from where it spawned. spawnZombie places and spawns each zombie
 * before any tick runs.
 */
package game.core.entity.ai;

import client.game.init.Blocks;
import client.main.Main;
import game.base.entity.monster.ZombieMob;
import game.core.client.GameClient;
import game.core.util.BlockPos;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class MobGoalsTest {
    @TempDir
    File dir;

    private ZombieMob spawnZombie(World world, double x, double y, double z) {
        ZombieMob zombie = new ZombieMob(world);
        zombie.setPosition(x, y, z);
        world.spawnEntityInWorld(zombie);
        return zombie;
    }

    @Test
    void aZombieInAWaterShaftSwimsUp() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        // Water fills y 1 to 3 at (10, 10) with the zombie at the bottom; 60 ticks must lift it
        // above 2.5.
        for (int y = 1; y <= 3; y++) {
            world.setBlockState(new BlockPos(10, y, 10), Blocks.WATER.getDefaultState());
        }
        ZombieMob zombie = spawnZombie(world, 10.5, 1.0, 10.5);
        for (int i = 0; i < 60; i++) {
            game.runTick();
        }
        assertTrue(zombie.posY > 2.5, "rose to " + zombie.posY);
    }

    @Test
    void aZombieOnTheGroundWandersOff() {
        GameClient game = Main.start(dir, false);
        ZombieMob zombie = spawnZombie(GameClient.world, 0.5, 4.0, 0.5);
        // The distance uses the zombie's own y, so only horizontal movement counts; the loop stops
        // once it is 2 blocks out or after 2000 ticks.
        for (int i = 0; i < 2000 && zombie.getDistance(0.5, zombie.posY, 0.5) < 2.0; i++) {
            game.runTick();
        }
        assertTrue(zombie.getDistance(0.5, zombie.posY, 0.5) >= 2.0);
        assertTrue(zombie.posY >= 4.0 && zombie.posY < 12.0);
    }
}
