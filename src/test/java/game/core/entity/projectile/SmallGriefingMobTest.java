/*
 * Tests the SmallGriefingMob fireball. One fired by a Blaze 6 blocks from the player hits for
 * exactly 5 and sets him burning. With the mobGriefing rule off, a fireball given the Blaze as its
 * shooter leaves no fire where it lands, while one built without a shooter does.
 */
package game.core.entity.projectile;

import client.game.init.Blocks;
import client.main.Main;
import game.core.client.GameClient;
import game.core.entity.monster.Blaze;
import game.core.entity.player.Player;
import game.core.util.BlockPos;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class SmallGriefingMobTest {
    @TempDir
    File dir;

    @Test
    void aBlazeShootsTheNearPlayerWhoTakesFiveAndBurns() {
        Main.start(dir, false);
        GameClient game = GameClient.getInstance();
        World world = GameClient.world;
        Player player = GameClient.player;
        Blaze blaze = new Blaze(world);
        blaze.setPosition(player.posX, player.posY, player.posZ + 6.0D);
        world.spawnEntity(blaze);
        float health = player.getHealth();
        // The loop stops at the first health change, so the equality below checks exactly one hit
        // of 5.
        for (int i = 0; i < 100 && player.getHealth() == health; i++) {
            game.runTick();
        }
        assertEquals(health - 5.0F, player.getHealth());
        assertTrue(player.isBurning());
        // The fireball is gone afterward; none is left within 20 blocks of the player.
        assertTrue(world.getEntitiesWithin(SmallGriefingMob.class, player.getEntityBoundingBox().inflate(20, 20, 20)).isEmpty());
    }

    @Test
    void onTheGroundAMobsFireballSetsFireOnlyUnderMobGriefingAndAnUnshotOneAlways() {
        Main.start(dir, false);
        World world = GameClient.world;
        Player player = GameClient.player;
        BlockPos ground = new BlockPos(player.posX + 5.0D, player.posY - 1.0D, player.posZ);
        // The rule is turned off before either fireball exists, so both land under it.
        world.getGameRules().setOrCreateGameRule("mobGriefing", "false");
        Blaze blaze = new Blaze(world);
        // This Blaze is never spawned; it only serves as the shooter passed to the constructor.
        SmallGriefingMob shot = new SmallGriefingMob(world, blaze, 0.0D, -1.0D, 0.0D);
        // Each fireball starts 3 blocks above its ground block and moves straight down; the unshot
        // one falls 3 blocks further along x.
        shot.setPosition(ground.getX() + 0.5D, ground.getY() + 3.0D, ground.getZ() + 0.5D);
        world.spawnEntity(shot);
        SmallGriefingMob unshot = new SmallGriefingMob(world, ground.getX() + 3.5D, ground.getY() + 3.0D, ground.getZ() + 0.5D, 0.0D, -1.0D, 0.0D);
        world.spawnEntity(unshot);
        for (int i = 0; i < 20; i++) {
            GameClient.getInstance().runTick();
        }
        assertTrue(shot.removed && unshot.removed);
        // The cell above each landing block is where fire would appear.
        assertNotSame(Blocks.FIRE, world.getBlockState(ground.up()).getBlock());
        assertSame(Blocks.FIRE, world.getBlockState(ground.offset(3, 1, 0)).getBlock());
    }
}
