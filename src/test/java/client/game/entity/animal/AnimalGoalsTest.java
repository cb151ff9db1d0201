/*
 * Spawns cows and runs game ticks to check two animal goals. A cow must walk up to a player who
 * holds wheat. A calf must follow an adult and then grow up. Both tests fix the random seeds so
 * that the mob walks come out the same on each run.
 */
package client.game.entity.animal;

import client.game.entity.EntityList;
import client.game.item.Item;
import client.game.item.ItemStack;
import client.main.Main;
import game.core.client.GameClient;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class AnimalGoalsTest {
    @TempDir
    File dir;

    /**
     * Makes a cow by its entity-list name and places it at y 4, where these tests expect it to
     * stand on the ground.
     */
    private Animal spawnCow(World world, double x, double z) {
        Animal cow = (Animal) EntityList.createEntityByName("Cow", world);
        cow.setPosition(x, 4.0, z);
        world.spawnEntityInWorld(cow);
        return cow;
    }

    @Test
    void aCowWalksUpToAPlayerHoldingWheat() {
        GameClient game = Main.start(dir, false);
        // The world seed is fixed before the cow spawns, so its wandering is the same each run.
        GameClient.world.rand.setSeed(1L);
        // Wheat in the selected slot is what the tempt check looks at.
        GameClient.player.inventory.mainInventory[GameClient.player.inventory.currentItem] = new ItemStack(Item.getByName("wheat"), 1);
        // The cow starts 8 blocks east of the player and must come to within 3.5 blocks.
        Animal cow = spawnCow(GameClient.world, GameClient.player.posX + 8.0, GameClient.player.posZ);
        for (int i = 0; i < 100; i++) {
            game.runTick();
        }
        assertTrue(cow.getDistanceToEntity(GameClient.player) < 3.5, "at " + cow.getDistanceToEntity(GameClient.player));
    }

    @Test
    void aCalfFollowsTheNearestAdultAndGrowsUp() {
        GameClient game = Main.start(dir, false);
        GameClient.world.rand.setSeed(1L);
        // The two cows are 7 blocks apart and away from the player, so the calf must close that
        // gap on its own.
        Animal cow = spawnCow(GameClient.world, 20.5, 20.5);
        Animal calf = spawnCow(GameClient.world, 27.5, 20.5);
        // A negative age makes the calf a child; after 120 ticks in all it is expected to be
        // grown.
        calf.setAge(-100);
        cow.getRandom().setSeed(1L); // the mobs' own random, so that the walk is the same each run
        calf.getRandom().setSeed(1L);
        assertTrue(calf.isChild());
        for (int i = 0; i < 60; i++) {
            game.runTick();
        }
        // After the first 60 ticks the calf must be within 4 blocks of the adult.
        assertTrue(calf.getDistanceToEntity(cow) < 4.0, "at " + calf.getDistanceToEntity(cow));
        for (int i = 0; i < 60; i++) {
            game.runTick();
        }
        assertFalse(calf.isChild());
    }
}
