/*
 * Checks how a zombie targets the player in a freshly started client. In the open it picks the
 * player, walks up and lands one hit; a stone wall between them, or creative mode, keeps it from
 * taking any target. spawnZombie places each zombie at the player's height and seeds its random
 * generator, so movement and timing repeat. net wraps a yaw into the range that the angle
 * assertions compare against.
 */
package game.core.entity.ai;

import client.game.init.Blocks;
import client.main.Main;
import game.base.entity.monster.ZombieMob;
import game.core.client.GameClient;
import game.core.entity.player.Player;
import game.core.util.BlockPos;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class ZombieAttackTest {
    @TempDir
    File dir;

    private ZombieMob spawnZombie(World world, double x, double z) {
        ZombieMob zombie = new ZombieMob(world);
        zombie.setPosition(x, GameClient.thePlayer.posY, z);
        world.spawnEntityInWorld(zombie);
        zombie.getRandom().setSeed(1L);
        return zombie;
    }

    @Test
    void aZombieFindsThePlayerChasesAndHitsHim() {
        GameClient game = Main.start(dir, false);
        Player player = GameClient.thePlayer;
        float health = player.getHealth();
        ZombieMob zombie = spawnZombie(GameClient.world, player.posX + 8.0, player.posZ);
        // The loop stops at the first change in health, so the assertions see exactly one hit; 200
        // ticks caps the wait.
        for (int i = 0; i < 200 && player.getHealth() == health; i++) {
            game.runTick();
        }
        assertSame(player, zombie.getTarget());
        // That one hit costs 3 health.
        assertEquals(health - 3.0F, player.getHealth(), 0.001F);
        // The zombie starts 8 blocks toward +x, so it must face -x, which the wrapped yaw gives as
        // 90 degrees, give or take 30.
        assertEquals(90.0F, net(zombie.rotationYawHead), 30.0F, "looks toward the player (-x)");
    }

    private static float net(float yaw) {
        return game.core.util.MathHelper.wrapDegrees(yaw);
    }

    @Test
    void aZombieLeavesAPlayerBehindAWallAndOneInCreative() {
        GameClient game = Main.start(dir, false);
        Player player = GameClient.thePlayer;
        // These are floored block coordinates; the wall at x + 3 is 3 blocks high from the
        // player's feet and 21 blocks wide along z, standing between the player and a zombie at x
        // + 5.
        int px = (int) Math.floor(player.posX), py = (int) Math.floor(player.posY), pz = (int) Math.floor(player.posZ);
        for (int y = py; y < py + 3; y++) {
            for (int z = pz - 10; z <= pz + 10; z++) {
                GameClient.world.setBlockState(new BlockPos(px + 3, y, z), Blocks.STONE.getDefaultState());
            }
        }
        ZombieMob behindWall = spawnZombie(GameClient.world, player.posX + 5.0, player.posZ);
        for (int i = 0; i < 40; i++) {
            game.runTick();
        }
        assertNull(behindWall.getTarget());
        // The first zombie is removed so it cannot interfere; the second spawns on the open -x
        // side, so only creative mode can explain why it takes no target.
        behindWall.remove();
        player.capabilities.isCreativeMode = true;
        ZombieMob zombie = spawnZombie(GameClient.world, player.posX - 5.0, player.posZ);
        for (int i = 0; i < 40; i++) {
            game.runTick();
        }
        assertNull(zombie.getTarget());
    }
}
