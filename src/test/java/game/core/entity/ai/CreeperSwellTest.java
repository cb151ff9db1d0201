/*
 * Checks a creeper's fuse. Spawned 8.5 blocks from the player, it is ticked until its swell
 * reaches 10, then moved 12.5 blocks away so it shrinks, then ticked until it explodes and hurts
 * the player.
 */
package game.core.entity.ai;

import client.game.entity.EntityList;
import client.main.Main;
import game.core.client.GameClient;
import game.core.entity.monster.ExplodingMob;
import game.core.entity.player.Player;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class CreeperSwellTest {
    @TempDir
    File dir;

    @Test
    void aCreeperWalksUpToThePlayerSwellsAndExplodesButShrinksWhenHeGetsAway() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        Player player = GameClient.thePlayer;
        ExplodingMob creeper = (ExplodingMob) EntityList.create(50, world);
        creeper.setPosition(player.posX + 8.5, player.posY, player.posZ + 0.5);
        world.spawnEntityInWorld(creeper);
        for (int i = 0; i < 200 && creeper.getSwell() < 10; i++) {
            game.runTick();
        }
        assertEquals(1, creeper.getFuseState());
        // 49 is 7 squared, so the creeper has closed to within 7 blocks.
        assertTrue(creeper.distanceToSqr(player) < 49.0);

        creeper.setPosition(player.posX + 12.5, player.posY, player.posZ + 0.5);
        game.runTick();
        game.runTick();
        // The fuse state is 1 while swelling and -1 once the player is out of reach.
        assertEquals(-1, creeper.getFuseState(), "too far: it shrinks");

        float health = player.getHealth();
        // removed becomes true when the creeper explodes; the loop stops then or after 300 ticks.
        for (int i = 0; i < 300 && !creeper.removed; i++) {
            game.runTick();
        }
        assertTrue(creeper.removed, "exploded");
        assertTrue(player.getHealth() < health);
    }
}
