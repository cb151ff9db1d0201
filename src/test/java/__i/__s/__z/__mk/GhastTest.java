/*
 * Checks a ghast's attack and its saved explosion power in a started client world. The first test
 * ticks until a LargeFireball appears. It checks that the fireball came from the ghast targeting
 * the player and that a world event starting with 1008 was played, then ticks until the fireball
 * is gone and the player has lost health. The second test round-trips ExplosionPower through
 * CompoundTag and kills the ghast with a fireball credited to the player. It also shows that a
 * ghast in a peaceful world is removed on its first living update.
 */
package __i.__s.__z.__mk;

import __i.__s.__z.__ms.LargeFireball;
import client.game.entity.EntityList;
import client.main.Main;
import game.core.client.GameClient;
import game.core.entity.player.Player;
import game.core.nbt.CompoundTag;
import game.core.util.DamageSource;
import game.core.world.Difficulty;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class GhastTest {
    @TempDir
    File dir;

    @Test
    void aGhastShootsAFireballAtThePlayer() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        Player player = GameClient.player;
        Ghast ghast = (Ghast) EntityList.createEntityByName("Ghast", world);
        // Placed 12 blocks along x at height 8; the last check expects it still above 4 once the
        // fireball is gone.
        ghast.setPosition(player.posX + 12.0D, 8.0D, player.posZ);
        world.spawnEntityInWorld(ghast);
        float health = player.getHealth();
        LargeFireball fireball = null;
        // The fireball is looked for after every tick, up to 200 ticks.
        for (int i = 0; i < 200 && fireball == null; i++) {
            game.runTick();
            fireball = world.loadedEntityList.stream().filter(e -> e instanceof LargeFireball).map(e -> (LargeFireball) e).findFirst().orElse(null);
        }
        assertNotNull(fireball);
        assertSame(player, ghast.getTarget(), "it found the player");
        assertSame(ghast, fireball.shootingEntity);
        // The event list is the failure message, so a failure shows which events did play.
        assertTrue(world.playedEvents.stream().anyMatch(e -> e.startsWith("1008")), world.playedEvents.toString());
        for (int i = 0; i < 100 && world.loadedEntityList.contains(fireball); i++) {
            game.runTick();
        }
        assertFalse(world.loadedEntityList.contains(fireball));
        assertTrue(player.getHealth() < health);
        assertTrue(ghast.posY > 4.0D, "it floats");
    }

    @Test
    void aReturnedFireballKillsTheGhastAndItsPowerIsSaved() {
        Main.start(dir, false);
        World world = GameClient.world;
        Ghast ghast = new Ghast(world);
        CompoundTag tag = new CompoundTag();
        tag.setInteger("ExplosionPower", 3);
        ghast.readCustomData(tag);
        CompoundTag saved = new CompoundTag();
        ghast.writeCustomData(saved);
        assertEquals(3, saved.getInteger("ExplosionPower"));
        assertEquals(3, ghast.getExplosionPower());

        // A fireball hit for 6 credited to the player must leave the ghast at zero health or less
        // and add one count to the player's stats under Particle.DEFAULT.
        assertTrue(ghast.attackEntityFrom(DamageSource.causeFireballDamage(new LargeFireball(world), GameClient.player), 6.0F));
        assertTrue(ghast.getHealth() <= 0.0F);
        assertEquals(1, GameClient.player.stats.get(__i.__s.__t.Particle.DEFAULT));

        // Under peaceful difficulty a ghast that is spawned and then updated once is no longer in
        // the loaded list.
        world.setDifficulty(Difficulty.PEACEFUL);
        Ghast other = new Ghast(world);
        world.spawnEntityInWorld(other);
        other.onLivingUpdate();
        assertFalse(world.loadedEntityList.contains(other));
    }
}
