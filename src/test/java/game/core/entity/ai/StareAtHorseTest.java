/*
 * Drives a started client tick by tick to check that a villager eventually enters its isAttacking
 * state near a horse, turns its head toward the horse, and leaves that state within 400 further
 * ticks. Both entities are pinned in place every tick so wandering cannot change the distance
 * between them. Both random generators are seeded, so the tick at which the state begins repeats
 * from run to run.
 */
package game.core.entity.ai;

import client.game.entity.passive.Villager;
import client.main.Main;
import game.base.entity.passive.HorseEntity;
import game.core.client.GameClient;
import game.core.entity.player.Player;
import game.core.util.MathHelper;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class StareAtHorseTest {
    @TempDir
    File dir;

    @Test
    void nowAndThenAVillagerStaresAtAHorseNearByFor400Ticks() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        Player player = GameClient.thePlayer;
        Villager villager = new Villager(world);
        // The villager sits at x + 30.5 and the horse at x + 33.5, so the horse is 3 blocks away
        // in the +x direction, which is the direction the yaw check below expects.
        villager.setPosition(player.posX + 30.5, player.posY, player.posZ + 0.5);
        world.spawnEntityInWorld(villager);
        HorseEntity horse = new HorseEntity(world);
        horse.setPosition(player.posX + 33.5, player.posY, player.posZ + 0.5);
        world.spawnEntityInWorld(horse);
        // Seeding happens after both are built, so every run makes the same random choices; the
        // 80000-tick cap only bounds the wait, and the assertTrue below fails if the state never
        // begins.
        villager.getRandom().setSeed(1L);
        horse.getRandom().setSeed(1L);
        int ticks = 0;
        for (; ticks < 80000 && !villager.isAttacking(); ticks++) {
            villager.setPosition(player.posX + 30.5, player.posY, player.posZ + 0.5);
            horse.setPosition(player.posX + 33.5, player.posY, player.posZ + 0.5);
            game.runTick();
        }
        assertTrue(villager.isAttacking());
        // Only the horse is pinned now, which leaves the villager free to turn during 20 ticks
        // before its head yaw is read.
        for (int i = 0; i < 20; i++) {
            horse.setPosition(player.posX + 33.5, player.posY, player.posZ + 0.5);
            game.runTick();
        }
        // In wrapped degrees, -90 is the yaw facing +x; the 20 degrees of slack allow for a turn
        // still in progress.
        assertEquals(-90.0F, MathHelper.wrapDegrees(villager.rotationYawHead), 20.0F, "looks at the horse (+x)");
        for (int i = 0; i < 400; i++) {
            game.runTick();
        }
        // After the 20 ticks above and these 400 more, the state must have ended.
        assertFalse(villager.isAttacking());
    }
}
