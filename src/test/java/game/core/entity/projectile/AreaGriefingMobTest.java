/*
 * Throws snowballs from the player's hand with button-1 clicks and checks the AreaGriefingMob
 * entity that carries each one. A throw costs one snowball from the stack. The first hurts a Blaze
 * four blocks ahead by 3 and is removed after the hit. A second, thrown at a cow, leaves the cow
 * at full health and is gone as well.
 */
package game.core.entity.projectile;

import client.game.item.Item;
import client.game.item.ItemStack;
import client.main.Main;
import game.core.client.GameClient;
import game.core.entity.Mob;
import game.core.entity.monster.Blaze;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class AreaGriefingMobTest {
    @TempDir
    File dir;

    @Test
    void aThrownSnowballHurtsABlazeAndNoOtherMobAndIsGoneAfterItsHit() {
        Main.start(dir, false);
        GameClient game = GameClient.getInstance();
        World world = GameClient.world;
        // Yaw 0 and pitch 0 aim straight along +z, where each target stands 4 blocks away.
        GameClient.player.rotationYaw = 0.0F;
        GameClient.player.rotationPitch = 0.0F;
        GameClient.player.inventory.mainInventory[GameClient.player.inventory.currentItem] = new ItemStack(Item.getByName("snowball"), 2);
        Blaze blaze = new Blaze(world);
        blaze.setPosition(GameClient.player.posX, GameClient.player.posY, GameClient.player.posZ + 4.0D);
        world.spawnEntity(blaze);
        float health = blaze.getHealth();

        game.mouseClicked(10, 10, 1);
        assertEquals(1, GameClient.player.inventory.getCurrentItem().stackSize);
        // The thrown entity is found in a box around the Blaze grown by 8 on every side; get(0)
        // throws if none was spawned.
        AreaGriefingMob snowball = world.getEntitiesWithin(AreaGriefingMob.class, blaze.getEntityBoundingBox().inflate(8, 8, 8)).get(0);
        // The loop ends as soon as the projectile is removed, after at most 5 ticks.
        for (int i = 0; i < 5 && !snowball.removed; i++) {
            game.runTick();
        }
        assertTrue(snowball.removed);
        assertEquals(health - 3.0F, blaze.getHealth());

        // The Blaze is killed so that the second throw can only meet the cow.
        blaze.setDead();
        Mob cow = new Mob(world, "Cow");
        cow.setPosition(GameClient.player.posX, GameClient.player.posY, GameClient.player.posZ + 4.0D);
        world.spawnEntity(cow);
        game.mouseClicked(10, 10, 1);
        for (int i = 0; i < 5; i++) {
            game.runTick();
        }
        assertEquals(cow.getMaxHealth(), cow.getHealth());
        // No such projectile is left within 30 blocks of the cow, so the second throw has ended
        // too.
        assertTrue(world.getEntitiesWithin(AreaGriefingMob.class, cow.getEntityBoundingBox().inflate(30, 30, 30)).isEmpty());
    }
}
