/*
 * Feeds wheat to cows through the player controller. An adult fed once enters love tied to the
 * player and stays in love for a fixed span while giving off particles; it leaves love when the
 * span ends or when the player hits it. A calf fed wheat only ages forward. spawnCow puts a cow
 * beside the player at height 4. hold places a wheat stack in the selected hotbar slot and returns
 * that same stack, so the test can watch its count fall.
 */
package game.core.entity.animal;

import client.game.entity.EntityList;
import client.game.entity.animal.Animal;
import client.game.item.Item;
import client.game.item.ItemStack;
import client.main.Main;
import game.core.client.GameClient;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.util.Collections;

import static org.junit.jupiter.api.Assertions.*;

class LoveAnimalTest {
    @TempDir
    File dir;

    private Animal spawnCow(double dx) {
        Animal cow = (Animal) EntityList.createEntityByName("Cow", GameClient.world);
        cow.setPosition(GameClient.player.posX + dx, 4.0, GameClient.player.posZ);
        GameClient.world.spawnEntityInWorld(cow);
        return cow;
    }

    private ItemStack hold(int count) {
        ItemStack wheat = new ItemStack(Item.getByName("wheat"), count);
        GameClient.player.inventory.mainInventory[GameClient.player.inventory.currentItem] = wheat;
        return wheat;
    }

    @Test
    void wheatPutsAnAdultCowInLoveUntilItRunsOutOrIsHit() {
        GameClient game = Main.start(dir, false);
        Animal cow = spawnCow(1.0);
        ItemStack wheat = hold(2);
        assertTrue(GameClient.playerController.interactWithEntity(GameClient.player, cow));
        assertTrue(cow.isInLove());
        assertSame(GameClient.player, cow.getLoveCause());
        assertEquals(1, wheat.stackSize);
        // The moment of feeding records seven "love" entries in the world's particle list.
        assertEquals(7, Collections.frequency(GameClient.world.particles, "love"));
        // already in love: the wheat is not eaten again
        assertFalse(GameClient.playerController.interactWithEntity(GameClient.player, cow));
        assertEquals(1, wheat.stackSize);
        // After 599 ticks the cow is still in love and 59 more particles have been logged; the
        // next tick ends love, so it lasts exactly 600 ticks from feeding.
        for (int i = 0; i < 599; i++) {
            game.runTick();
        }
        assertTrue(cow.isInLove());
        assertEquals(7 + 59, Collections.frequency(GameClient.world.particles, "love"));
        game.runTick();
        assertFalse(cow.isInLove());

        // This eats the last wheat, so the slot is emptied to null; the hit that follows must then
        // clear love.
        assertTrue(GameClient.playerController.interactWithEntity(GameClient.player, cow));
        assertNull(GameClient.player.inventory.getCurrentItem());
        GameClient.playerController.attackEntity(GameClient.player, cow);
        assertFalse(cow.isInLove());
    }

    @Test
    void wheatGrowsACalfByATenthOfItsTimeLeft() {
        GameClient game = Main.start(dir, false);
        Animal calf = spawnCow(1.0);
        calf.setAge(-24000);
        hold(1);
        assertTrue(GameClient.playerController.interactWithEntity(GameClient.player, calf));
        // A tenth of the 24000 ticks left is 2400, and -24000 + 2400 gives -21600.
        assertEquals(-21600, calf.getAge());
        assertFalse(calf.isInLove());
    }
}
