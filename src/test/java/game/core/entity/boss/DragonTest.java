/*
 * Tests the dragon boss in a started world. The first test tracks the dragon's position and target
 * point over 300 ticks. It checks that every new target lies in the allowed box or on the player,
 * and that the head and tail segments follow the body. The second test checks that damage counts
 * only when it comes through a part and from a mob source. It also checks that world entity
 * searches find the parts, and that a nearby crystal heals the dragon until the crystal is
 * destroyed, which costs the dragon health.
 */
package game.core.entity.boss;

import client.game.entity.EntityList;
import client.main.Main;
import game.core.client.GameClient;
import game.core.entity.item.EndCrystal;
import game.core.entity.player.Player;
import game.core.util.DamageSource;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class DragonTest {
    @TempDir
    File dir;

    @Test
    void theDragonFliesItsCourseWithItsPartsAroundIt() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        Player player = GameClient.player;
        Dragon dragon = (Dragon) EntityList.createEntityByName("EnderDragon", world);
        dragon.setPosition(0.0D, 90.0D, 0.0D);
        // The generator is seeded before spawning, so the chosen targets repeat from run to run.
        dragon.getRandom().setSeed(2L);
        world.spawnEntityInWorld(dragon);
        double travelled = 0.0D;
        int points = 0;
        for (int i = 0; i < 300; i++) {
            // Position and target are saved before the tick so that the step length and any change
            // of target can be measured after it.
            double x = dragon.posX, y = dragon.posY, z = dragon.posZ;
            double tx = dragon.targetX, ty = dragon.targetY, tz = dragon.targetZ;
            game.runTick();
            // This adds the straight-line length of the tick's step to the path length.
            travelled += Math.sqrt((dragon.posX - x) * (dragon.posX - x) + (dragon.posY - y) * (dragon.posY - y) + (dragon.posZ - z) * (dragon.posZ - z));
            // The drift moves the target point sideways only: a new height is a new point (or a player's place),
            // a point within 60 of the origin at a height of 70 to 120.
            if (dragon.targetY != ty) {
                // A target within 1 block of the player in x and z counts as aimed at the player;
                // it is exempt from the box check and is not counted as a new point.
                boolean towardsPlayer = Math.abs(dragon.targetX - player.posX) < 1.0D && Math.abs(dragon.targetZ - player.posZ) < 1.0D;
                assertTrue(towardsPlayer || Math.abs(dragon.targetX) <= 60.0D && Math.abs(dragon.targetZ) <= 60.0D && dragon.targetY >= 70.0D && dragon.targetY <= 120.0D,
                        "target " + dragon.targetX + " " + dragon.targetY + " " + dragon.targetZ);
                points += towardsPlayer ? 0 : 1;
            }
        }
        // More than one fresh point in 300 ticks shows the dragon keeps choosing new targets, and
        // more than 30 blocks flown shows it actually moves.
        assertTrue(points > 1, "new points: " + points);
        assertTrue(travelled > 30.0D, "flew " + travelled);
        // The parts stay close to the body: the head within 10 and the last tail segment within
        // 14.
        assertTrue(dragon.head.getDistanceToEntity(dragon) < 10.0F);
        assertTrue(dragon.tail3.getDistanceToEntity(dragon) < 14.0F);
        assertNotEquals(0.0F, dragon.wingPhase);
    }

    @Test
    void onlyItsPartsTakeDamageAndACrystalHealsIt() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        Player player = GameClient.player;
        Dragon dragon = new Dragon(world);
        dragon.setPosition(0.0D, 90.0D, 0.0D);
        world.spawnEntityInWorld(dragon);
        assertEquals(200.0F, dragon.getHealth());
        // A hit on the dragon entity itself returns false and leaves health at 200.
        assertFalse(dragon.attackEntityFrom(DamageSource.causeMobDamage(player), 10.0F));
        assertEquals(200.0F, dragon.getHealth());
        dragon.head.attackEntityFrom(DamageSource.causeMobDamage(player), 8.0F);
        assertEquals(192.0F, dragon.getHealth());
        dragon.body.attackEntityFrom(DamageSource.causeMobDamage(player), 8.0F);
        // The same 8 on the body costs only 3 (192 to 189), and a generic source on the body costs
        // nothing.
        assertEquals(189.0F, dragon.getHealth());
        dragon.body.attackEntityFrom(DamageSource.generic, 8.0F);
        assertEquals(189.0F, dragon.getHealth());
        // The world's entity searches find the parts (so a player's hit or an arrow reaches them), but not the dragon's own.
        game.runTick();
        assertTrue(world.getEntitiesWithin(game.core.entity.Entity.class, dragon.head.getEntityBoundingBox()).contains(dragon.head));
        assertFalse(world.getEntitiesExcluding(dragon, dragon.head.getEntityBoundingBox()).contains(dragon.head));
        float before = dragon.getHealth();
        player.attack(dragon.head);
        // A player's attack on the head costs 1 health; health is then reset to 189 so the healing
        // check starts from a known value.
        assertEquals(before - 1.0F, dragon.getHealth(), 0.001F);
        dragon.setHealth(189.0F);

        EndCrystal crystal = (EndCrystal) EntityList.createEntityByName("EnderCrystal", world);
        crystal.setPosition(20.0D, 95.0D, 0.0D);
        world.spawnEntityInWorld(crystal);
        // The dragon is pinned at the origin every tick, so the crystal 20 blocks away along x
        // stays at the same distance; the loop ends as soon as the dragon links to a crystal.
        for (int i = 0; i < 200 && dragon.nearestCrystal == null; i++) {
            dragon.setPosition(0.0D, 90.0D, 0.0D);
            game.runTick();
        }
        assertSame(crystal, dragon.nearestCrystal);
        float health = dragon.getHealth();
        for (int i = 0; i < 20; i++) {
            dragon.setPosition(0.0D, 90.0D, 0.0D);
            game.runTick();
        }
        // Twenty ticks spent linked to the crystal must raise health.
        assertTrue(dragon.getHealth() > health);
        health = dragon.getHealth();
        // Hitting the crystal breaks the link by the next tick and costs the dragon 10, with a
        // tolerance of 1.01 for other change during that tick.
        crystal.attackEntityFrom(DamageSource.causeMobDamage(player), 1.0F);
        game.runTick();
        assertNull(dragon.nearestCrystal);
        assertEquals(health - 10.0F, dragon.getHealth(), 1.01F);
    }
}
