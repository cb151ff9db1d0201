/*
 * Checks a squid in water and on land. In a small pool it must swim, move its tentacles and keep
 * full air and health. On dry land next to the player it must run out of air and take drowning
 * damage at an exact tick. Killing it then must drop one to three ink dyes. Each test starts its
 * own game with Main.start and runs it with runTick.
 */
package client.game.entity.passive;

import client.game.entity.EntityList;
import client.game.init.Blocks;
import client.main.Main;
import game.core.client.GameClient;
import game.core.entity.Entity;
import game.core.entity.item.EntityItem;
import game.core.util.BlockPos;
import game.core.util.DamageSource;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class SquidTest {
    @TempDir
    File dir;

    @Test
    void aSquidSwimsInWaterAndKeepsItsAir() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        // Fills a 6 by 6 by 3 block of water from x 8 to 13, y 1 to 3 and z 8 to 13, so the squid
        // at (11, 1.5, 11) starts near its middle.
        for (int x = 8; x < 14; x++) {
            for (int y = 1; y < 4; y++) {
                for (int z = 8; z < 14; z++) {
                    world.setBlockState(new BlockPos(x, y, z), Blocks.WATER.getDefaultState());
                }
            }
        }
        Squid squid = (Squid) EntityList.createEntityByName("Squid", world);
        squid.setPosition(11.0D, 1.5D, 11.0D);
        world.spawnEntityInWorld(squid);
        assertEquals(10.0F, squid.getHealth());

        // Keeps the largest tentacle angle seen over the 40 ticks, since the angle swings up and
        // down and a single read could catch it low.
        float tentacles = 0.0F;
        for (int i = 0; i < 40; i++) {
            game.runTick();
            tentacles = Math.max(tentacles, squid.tentacleAngle);
        }
        assertTrue(squid.inWater);
        assertTrue(tentacles > 0.5F);
        // Any move of more than 0.001 from the spawn x counts as swimming.
        assertNotEquals(11.0D, squid.posX, 1e-3);
        // 300 is the full air value, kept the whole time the squid is in water.
        assertEquals(300, squid.getAir());
        assertEquals(10.0F, squid.getHealth());
    }

    @Test
    void outOfWaterASquidDrownsAndDiesDroppingInk() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        Squid squid = (Squid) EntityList.createEntityByName("Squid", world);
        squid.setPosition(GameClient.player.posX + 3.0D, 4.0D, GameClient.player.posZ);
        world.spawnEntityInWorld(squid);
        // Through 319 ticks on land the squid loses no health.
        for (int i = 0; i < 319; i++) {
            game.runTick();
        }
        assertEquals(10.0F, squid.getHealth());
        // The 320th tick is the first to drown it, taking health from 10 to 8 with air at 0.
        game.runTick();
        assertEquals(8.0F, squid.getHealth());
        assertEquals(0, squid.getAir());

        // Entities added by the kill are appended after the current end of the list, so the list
        // is taken from this index on.
        int before = world.loadedEntityList.size();
        // 8 damage matches the health left, so this hit kills.
        squid.damage(DamageSource.causeMobDamage(GameClient.player), 8.0F);
        int drops = 0;
        for (Entity entity : world.loadedEntityList.subList(before, world.loadedEntityList.size())) {
            if (!(entity instanceof EntityItem)) {
                continue; // the kill's experience orbs
            }
            assertEquals(__i.__s.__i.Items.DYE, ((EntityItem) entity).getItem().getItem());
            // Every drop must be dye with damage value 0.
            assertEquals(0, ((EntityItem) entity).getItem().getItemDamage());
            drops++;
        }
        assertTrue(drops >= 1 && drops <= 3, "drops " + drops);
    }
}
