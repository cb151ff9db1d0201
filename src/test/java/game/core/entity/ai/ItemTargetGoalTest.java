/*
 * Checks the goal that sends a villager child to an iron golem holding out a flower. The golem's
 * display flags stay above 0 while the offer lasts and read 0 once the flower is taken. The seeds
 * set on the golem and the villagers fix every random roll.
 */
package game.core.entity.ai;

import client.game.entity.passive.Villager;
import client.main.Main;
import game.core.client.GameClient;
import game.core.entity.golem.IronGolem;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

/** A villager child near an iron golem that holds a poppy out fetches it. */
class ItemTargetGoalTest {
    @TempDir
    File dir;

    /**
     * Seeded after spawning, so its random sequence is fixed from the first tick.
     */
    private Villager villager(World world, double x, int age) {
        Villager villager = new Villager(world);
        villager.setPosition(x, 4.0, 0.5);
        villager.setAge(age);
        world.spawnEntityInWorld(villager);
        villager.getRandom().setSeed(5L);
        return villager;
    }

    @Test
    void aChildFetchesTheFlowerThatAGolemHoldsOut() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        IronGolem golem = new IronGolem(world);
        golem.setPosition(0.5, 4.0, 0.5);
        world.spawnEntityInWorld(golem);
        golem.getRandom().setSeed(3L);
        Villager child = villager(world, 5.5, -24000);
        golem.setHoldingFlower(true);
        int ticks = 0;
        for (; ticks < 400 && golem.getDisplayFlags() > 0; ticks++) {
            // The golem is put back in place each tick, so only the child closes the distance.
            golem.setPosition(0.5, 4.0, 0.5);
            game.runTick();
        }
        // Stopping before 399 shows the flags reached 0 because the flower was taken, not because
        // the loop hit its limit.
        assertTrue(ticks < 399, "taken before the offer ran out");
        assertEquals(0, golem.getDisplayFlags());
        assertTrue(child.getDistanceSqToEntity(golem) < 4.0, "came to the golem");
    }

    @Test
    void onlyAChildGoesAndOnlyToAGolemThatHoldsAFlowerAndOnlyWhenItsCountMeetsTheChildsPick() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        IronGolem golem = new IronGolem(world);
        golem.setPosition(0.5, 4.0, 0.5);
        world.spawnEntityInWorld(golem);
        ItemTargetGoal adults = new ItemTargetGoal(villager(world, 5.5, 0));
        Villager child = villager(world, 5.5, -24000);
        child.onGround = true;
        ItemTargetGoal childs = new ItemTargetGoal(child);
        assertFalse(childs.canUse(), "no flower held out");
        golem.setHoldingFlower(true);
        assertFalse(adults.canUse(), "an adult");
        assertTrue(childs.canUse());
        // At 12.5 this child is 12 blocks from the golem, beyond the 6-block reach.
        assertFalse(new ItemTargetGoal(villager(world, 12.5, -24000)).canUse(), "more than 6 blocks off");
        childs.start();
        // Each pass counts the golem down once and gives the goal one tick; the child sets off
        // only when the count meets the pick it made at start.
        for (int i = 0; i < 400 && child.getNavigation().isDone(); i++) {
            golem.onUpdate();
            childs.tick();
        }
        assertFalse(child.getNavigation().isDone(), "set off when the count met its pick");
        assertTrue(golem.getDisplayFlags() > 0 && golem.getDisplayFlags() < 320, "its pick is below 320");
    }
}
