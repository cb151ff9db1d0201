/*
 * Checks two mob behaviours driven by ticks: a ridden untamed horse throws the player until it is
 * tamed, and a hurt cow runs off. Each loop runs until its condition changes or a tick limit
 * passes.
 */
package game.core.entity.ai;

import client.game.entity.EntityList;
import client.main.Main;
import game.base.entity.passive.HorseEntity;
import game.core.client.GameClient;
import game.core.entity.Creature;
import game.core.entity.player.Player;
import game.core.util.DamageSource;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class RidingAndRunningTest {
    @TempDir
    File dir;

    @Test
    void anUntamedHorseThrowsItsRiderUntilItsTemperTamesItToHimAndThenKeepsHim() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        Player player = GameClient.thePlayer;
        HorseEntity horse = new HorseEntity(world);
        horse.setPosition(player.posX + 2, player.posY, player.posZ);
        world.spawnEntityInWorld(horse);
        horse.getRandom().setSeed(1L); // its own random, so that its rolls are the same each run
        player.mountEntity(horse);
        for (int i = 0; i < 600 && player.ridingEntity == horse; i++) {
            game.runTick();
        }
        assertNull(player.ridingEntity, "thrown");
        assertFalse(horse.isTame());
        // After the first throw its temper reads 5 and it is rearing.
        assertEquals(5, horse.getTemper());
        assertTrue(horse.rearingTicks > 0);

        // The player interacts with the horse again whenever he is off it; up to 20000 ticks are
        // allowed for taming.
        for (int i = 0; i < 20000 && !horse.isTame(); i++) {
            if (player.ridingEntity == null) {
                GameClient.playerController.interactWithEntity(player, horse);
            }
            game.runTick();
        }
        assertTrue(horse.isTame());
        assertSame(player, horse.getOwner());
        // Once the horse is tame, the player must still be on it after 2000 ticks.
        for (int i = 0; i < 2000 && player.ridingEntity == horse; i++) {
            game.runTick();
        }
        assertSame(horse, player.ridingEntity, "kept on");
        assertTrue(horse.getNavigation().isDone(), "the ride-around ended");
    }

    @Test
    void aHurtCowRunsToSpotsNearBy() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        Player player = GameClient.thePlayer;
        Creature cow = (Creature) EntityList.create(92, world);
        cow.setPosition(player.posX + 20.5, player.posY, player.posZ + 0.5);
        world.spawnEntityInWorld(cow);
        cow.getRandom().setSeed(1L); // its own random, so that the spots are the same each run
        game.runTick();
        // The position after one tick is the start the run is measured from.
        double x = cow.posX, z = cow.posZ;
        cow.damage(DamageSource.causeMobDamage(player), 1.0F);
        game.runTick();
        // A hit from the player makes him the cow's move target after one tick.
        assertSame(player, cow.getMoveTarget());
        // The cow must move more than 1 block horizontally within 100 ticks.
        for (int i = 0; i < 100 && Math.hypot(cow.posX - x, cow.posZ - z) <= 1.0; i++) {
            game.runTick();
        }
        assertTrue(Math.hypot(cow.posX - x, cow.posZ - z) > 1.0, "it ran");
    }
}
