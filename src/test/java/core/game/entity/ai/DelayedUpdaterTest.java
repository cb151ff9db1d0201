/*
 * Spawns a zombie away from the player and lets it land, then asks its jump control to jump twice
 * before a single tick. The jump is made on that tick, and the tick after shows the request was
 * consumed rather than stacked by the second call.
 */
package core.game.entity.ai;

import client.main.Main;
import game.base.entity.monster.ZombieMob;
import game.core.client.GameClient;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class DelayedUpdaterTest {
    @TempDir
    File dir;

    @Test
    void aJumpAskedForIsMadeOnceOnTheNextMove() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        ZombieMob zombie = new ZombieMob(world);
        zombie.setPosition(GameClient.player.posX + 30.0D, 4.0D, GameClient.player.posZ);
        world.spawnEntityInWorld(zombie);
        game.runTick();
        assertTrue(zombie.onGround);
        zombie.getJumpControl().jump();
        zombie.getJumpControl().jump();
        game.runTick();
        // Above the y 4 it landed at, so the jump has already moved it during this one tick.
        assertTrue(zombie.posY > 4.2D);
        assertTrue(zombie.isJumping());
        game.runTick();
        assertFalse(zombie.isJumping(), "the request was used up");
    }
}
