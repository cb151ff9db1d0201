/*
 * Checks that a spawn egg used on a cow breeds only when the egg is of the cow's kind, and that
 * the calf it makes grows into an adult. interactWithEntity drives the use, the new entity is read
 * from the end of loadedEntityList, and runTick ages it.
 */
package game.core.entity;

import client.game.entity.EntityList;
import client.game.entity.animal.Animal;
import client.game.item.ItemStack;
import client.main.Main;
import game.core.client.GameClient;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class AgeableMobTest {
    @TempDir
    File dir;

    @Test
    void aSpawnEggOfItsKindUsedOnACowMakesACalfThatGrowsUp() {
        GameClient game = Main.start(dir, false);
        Animal cow = (Animal) EntityList.createEntityByName("Cow", GameClient.world);
        cow.setPosition(GameClient.player.posX + 1.0, 4.0, GameClient.player.posZ);
        GameClient.world.spawnEntityInWorld(cow);
        int slot = GameClient.player.inventory.currentItem;
        ItemStack zombieEgg = new ItemStack(__i.__s.__i.Items.spawnEgg, 1, 54);
        GameClient.player.inventory.mainInventory[slot] = zombieEgg;
        int before = GameClient.world.loadedEntityList.size();

        assertTrue(GameClient.playerController.interactWithEntity(GameClient.player, cow));
        // The egg with damage 54 is accepted but spawns nothing and is not used up.
        assertEquals(before, GameClient.world.loadedEntityList.size());
        assertEquals(1, zombieEgg.stackSize);

        ItemStack cowEgg = new ItemStack(__i.__s.__i.Items.spawnEgg, 2, 92);
        cowEgg.setStackDisplayName("Daisy");
        GameClient.player.inventory.mainInventory[slot] = cowEgg;
        assertTrue(GameClient.playerController.interactWithEntity(GameClient.player, cow));
        // The calf is appended to the loaded list at the old size.
        Animal calf = (Animal) GameClient.world.loadedEntityList.get(before);
        assertEquals(1, cowEgg.stackSize);
        // The calf starts at age -24000 with half the adult width, 0.45 against 0.9, and takes the
        // stack's display name.
        assertEquals(-24000, calf.getAge());
        assertTrue(calf.isChild());
        assertEquals("Daisy", calf.getCustomNameTag());
        assertEquals(0.45F, calf.width, 1e-6);

        // From -2, two ticks reach age 0, at which the width becomes 0.9.
        calf.setAge(-2);
        game.runTick();
        game.runTick();
        assertFalse(calf.isChild());
        assertEquals(0, calf.getAge());
        assertEquals(0.9F, calf.width, 1e-6);
    }
}
