/*
 * Spawns two villager children and one adult 20 blocks from the player and runs game ticks. It
 * checks that only a child turns aggressive, which counts as play, and that it then stays close to
 * the other child.
 */
package game.world.entity.goal;

import client.game.entity.EntityList;
import client.game.entity.passive.Villager;
import client.main.Main;
import game.core.client.GameClient;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class HuntGoalTest {
    @TempDir
    File dir;

    /**
     * Position and age are set before spawning, so the villager enters the world at height 4
     * already a child or an adult.
     */
    private static Villager spawn(World world, double x, double z, int age) {
        Villager villager = (Villager) EntityList.createEntityByName("Villager", world);
        villager.setPosition(x, 4.0D, z);
        villager.setAge(age);
        world.spawnEntityInWorld(villager);
        return villager;
    }

    @Test
    void aVillagerChildPlaysChasingAnotherChildButAnAdultDoesNot() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        double x = GameClient.player.posX + 20.0D, z = GameClient.player.posZ;
        Villager child = spawn(world, x, z, -20000);
        Villager other = spawn(world, x + 5.0D, z, -20000);
        Villager adult = spawn(world, x, z + 5.0D, 0);
        boolean adultPlayed = false;
        // The loop stops as soon as the child turns aggressive, after at most 6000 ticks. The
        // adult is sampled on every tick, so a single aggressive tick anywhere fails the test.
        for (int i = 0; i < 6000 && !child.isAggressive(); i++) {
            game.runTick();
            adultPlayed |= adult.isAggressive();
        }
        assertTrue(child.isAggressive());
        assertFalse(adultPlayed);
        for (int i = 0; i < 100; i++) {
            game.runTick();
        }
        // After 100 more ticks the chaser must be within 5 blocks, unless the other one has grown
        // up meanwhile.
        assertTrue(child.getDistanceToEntity(other) <= 5.0F || !other.isChild(), "it chases: " + child.getDistanceToEntity(other));
    }
}
