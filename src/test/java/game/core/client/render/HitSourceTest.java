/*
 * Starts the client without a window and places the player at y 4 with yaw and pitch 0, and a
 * zombie two blocks away along z. The left click is then fired through mouseClicked three times:
 * with a stone block between eye and zombie, with the zombie moved four blocks out, and with the
 * zombie clear and close. Each case compares the zombie's health with the value read before the
 * first click, so only a landed hit lowers it.
 */
package game.core.client.render;

import client.game.init.Blocks;
import client.main.Main;
import game.base.entity.monster.ZombieMob;
import game.core.client.GameClient;
import game.core.util.BlockPos;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

/** A left click in the game hits the mob under the crosshair: within reach, with no block in front of it. */
class HitSourceTest {
    @TempDir
    File dir;

    @Test
    void theLeftClickHitsTheMobLookedAtWithinReachAndNotThroughABlock() {
        GameClient game = Main.start(dir, false);
        // Clears any screen left open by startup before the clicks are sent.
        game.displayGuiScreen(null);
        GameClient.player.setPosition(0.5D, 4.0D, 0.5D);
        GameClient.player.rotationYaw = 0.0F;
        GameClient.player.rotationPitch = 0.0F;
        ZombieMob zombie = new ZombieMob(GameClient.world);
        zombie.setPosition(0.5D, 4.0D, 2.5D);
        GameClient.world.spawnEntityInWorld(zombie);
        float health = zombie.getHealth();
        // (0, 5, 1) sits at the eye's block height, between the player at z 0.5 and the zombie at
        // z 2.5, which puts it on the line of sight.
        GameClient.world.setBlockState(new BlockPos(0, 5, 1), Blocks.STONE.getDefaultState());
        game.mouseClicked(0, 0, 0);
        assertEquals(health, zombie.getHealth(), "a block in front hides it");

        GameClient.world.setBlockToAir(new BlockPos(0, 5, 1));
        // With the block removed, only distance can stop this click: the zombie is now four blocks
        // from the player.
        zombie.setPosition(0.5D, 4.0D, 4.5D);
        game.mouseClicked(0, 0, 0);
        assertEquals(health, zombie.getHealth(), "out of reach");

        zombie.setPosition(0.5D, 4.0D, 2.5D);
        game.mouseClicked(0, 0, 0);
        assertTrue(zombie.getHealth() < health, "hit");
    }
}
