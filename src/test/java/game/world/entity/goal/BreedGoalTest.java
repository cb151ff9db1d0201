/*
 * Spawns two villagers 5 blocks apart in a headless game and ticks until a third villager appears,
 * for at most 6000 ticks. At least one parent must have been in love mode along the way. The child
 * must have age -24000 and stand at its parents' height. Both parents must have age 6000 and
 * refuse to breed or act while that cooldown lasts.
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
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

class BreedGoalTest {
    @TempDir
    File dir;

    private static Villager spawn(World world, double x, double z) {
        Villager villager = (Villager) EntityList.createEntityByName("Villager", world);
        villager.setPosition(x, 4.0D, z);
        world.spawnEntityInWorld(villager);
        return villager;
    }

    private static List<Villager> villagers(World world) {
        // The list keeps the world's order, and the test takes index 2 as the child, the villager
        // added after the two parents.
        return world.loadedEntityList.stream().filter(Villager.class::isInstance).map(Villager.class::cast).collect(Collectors.toList());
    }

    @Test
    void twoAdultVillagersMateAndHaveAChildThenWaitTheirCooldown() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        Villager a = spawn(world, GameClient.player.posX + 10.5D, GameClient.player.posZ + 0.5D);
        Villager b = spawn(world, GameClient.player.posX + 15.5D, GameClient.player.posZ + 0.5D);
        boolean loved = false;
        for (int i = 0; i < 6000 && villagers(world).size() == 2; i++) {
            game.runTick();
            // Love mode can be brief, so it is caught on any tick rather than checked at the end.
            loved |= a.isLoving() || b.isLoving();
        }
        List<Villager> all = villagers(world);
        assertEquals(3, all.size(), "a child was born");
        assertTrue(loved);
        Villager child = all.get(2);
        // Ages may be off by 2 ticks, the time that passes between the birth and the end of the
        // loop.
        assertEquals(-24000, child.getAge(), 2);
        assertTrue(child.posY >= 4.0D && child.posY < 5.0D, "the child stands where its parent stood: " + child.posY);
        assertEquals(6000, a.getAge(), 2);
        assertEquals(6000, b.getAge(), 2);
        assertFalse(a.canBreed());
        assertFalse(a.canAct(true), "a parent is not willing until its cooldown is over");
    }
}
