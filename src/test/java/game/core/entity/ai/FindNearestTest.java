/*
 * Checks how a blaze chooses its target, and that an idle blaze gives off smoke. Targets are
 * placed around a blaze standing 10.5 blocks along x from the main player, and each change is
 * followed by one or two ticks so the choice can update.
 */
package game.core.entity.ai;

import client.main.Main;
import com.mojang.authlib.GameProfile;
import game.core.client.GameClient;
import game.core.client.entity.FakePlayer;
import game.core.entity.golem.IronGolem;
import game.core.entity.monster.Blaze;
import game.core.entity.player.Player;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.util.UUID;

import static org.junit.jupiter.api.Assertions.*;

class FindNearestTest {
    @TempDir
    File dir;

    @Test
    void aBlazeTargetsTheNearestPlayerDropsACreativeOneAndTakesAGolemWhenNoPlayerWillDo() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        Player player = GameClient.thePlayer;
        Blaze blaze = new Blaze(world);
        blaze.setPosition(player.posX + 10.5, player.posY, player.posZ + 0.5);
        world.spawnEntityInWorld(blaze);
        FakePlayer near = new FakePlayer(world, new GameProfile(UUID.randomUUID(), "Near"));
        near.setPosition(player.posX + 14.5, player.posY, player.posZ + 0.5);
        world.spawnEntityInWorld(near);
        game.runTick();
        // The fake player is 4 blocks from the blaze, nearer than the main player at 10.5.
        assertSame(near, blaze.getTarget());

        near.remove();
        game.runTick();
        game.runTick();
        assertSame(player, blaze.getTarget());

        // In creative mode the player is passed over, so the golem, about 7.2 blocks off (the
        // square root of 16 + 36), becomes the target.
        player.capabilities.isCreativeMode = true;
        IronGolem golem = new IronGolem(world);
        golem.setPosition(player.posX + 14.5, player.posY, player.posZ + 6.5);
        world.spawnEntityInWorld(golem);
        game.runTick();
        game.runTick();
        assertSame(golem, blaze.getTarget());
    }

    @Test
    void anIdleBlazeGivesOffSmokeForAWhile() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        Player player = GameClient.thePlayer;
        Blaze blaze = new Blaze(world);
        // Placed 40.5 blocks from the player, far enough that the blaze stays idle.
        blaze.setPosition(player.posX + 40.5, player.posY, player.posZ + 0.5);
        world.spawnEntityInWorld(blaze);
        int smoke = 0;
        for (int i = 0; i < 400; i++) {
            int before = world.particles.size();
            game.runTick();
            // Only particles added during this tick are counted: the tail of the list from its
            // size before the tick.
            smoke += world.particles.subList(before, world.particles.size()).stream().filter("smoke"::equals).count();
        }
        assertTrue(smoke >= 20, "at least one spell of 20 ticks");
    }
}
