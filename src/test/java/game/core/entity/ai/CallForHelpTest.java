/*
 * Checks that hitting one zombie makes a second zombie target the player even though a stone wall
 * blocks its view. The wall stands at x + 3, three high and five wide, and the zombies stand at x
 * + 5 and x + 7. Twenty ticks first show that the second zombie does not target the player
 * unprovoked.
 */
package game.core.entity.ai;

import client.game.init.Blocks;
import client.main.Main;
import game.base.entity.monster.ZombieMob;
import game.core.client.GameClient;
import game.core.entity.player.Player;
import game.core.util.BlockPos;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class CallForHelpTest {
    @TempDir
    File dir;

    @Test
    void aHitZombieCallsTheZombiesNearItEvenOutOfSight() {
        GameClient game = Main.start(dir, false);
        Player player = GameClient.thePlayer;
        int px = (int) Math.floor(player.posX), py = (int) Math.floor(player.posY), pz = (int) Math.floor(player.posZ);
        for (int y = py; y < py + 3; y++) {
            for (int z = pz - 2; z <= pz + 2; z++) {
                GameClient.world.setBlockState(new BlockPos(px + 3, y, z), Blocks.STONE.getDefaultState());
            }
        }
        ZombieMob hit = new ZombieMob(GameClient.world), ally = new ZombieMob(GameClient.world);
        hit.setPosition(player.posX + 5.0, player.posY, player.posZ);
        ally.setPosition(player.posX + 7.0, player.posY, player.posZ);
        GameClient.world.spawnEntityInWorld(hit);
        GameClient.world.spawnEntityInWorld(ally);
        for (int i = 0; i < 20; i++) {
            game.runTick();
        }
        assertNull(ally.getTarget(), "the player is behind the wall");
        // One attack and one tick are enough for both zombies to target the player.
        GameClient.playerController.attackEntity(player, hit);
        game.runTick();
        assertSame(player, hit.getTarget());
        assertSame(player, ally.getTarget());
        // Health reads 19 after the single attack.
        assertEquals(19.0F, hit.getHealth(), 0.001F);
    }
}
