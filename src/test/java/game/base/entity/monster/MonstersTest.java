/*
 * Spawns monsters in a freshly started world and runs ticks until their behaviour shows. A magma
 * cube hops, keeps its size through saved data and splits on death. A blaze from a spawn egg hurts
 * and ignites the player, and a snow golem shoots a zombie. The last test also fires an arrow
 * straight down and follows it into the ground and loose again. entities filters the loaded entity
 * list by class and casts, so each call sees the list as it is at that moment.
 */
package game.base.entity.monster;

import __i.__s.__z.__ms.EntityArrow;
import client.game.entity.EntityList;
import client.main.Main;
import game.core.client.GameClient;
import game.core.entity.Entity;
import game.core.entity.player.Player;
import game.core.nbt.CompoundTag;
import game.core.util.BlockPos;
import game.core.util.DamageSource;
import game.core.util.Direction;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

class MonstersTest {
    @TempDir
    File dir;

    private static <T> List<T> entities(World world, Class<T> type) {
        return world.loadedEntityList.stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }

    @Test
    void aMagmaCubeHopsAndSplitsIntoSmallerCubesAtDeath() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        // Created through EntityList by its registered name, so the cast checks that the name maps
        // to MagmaCubeMob.
        MagmaCubeMob cube = (MagmaCubeMob) EntityList.createEntityByName("LavaSlime", world);
        // Size 4 gives the 16 health and 12 armour the next assertions expect.
        cube.setSlimeSize(4);
        cube.setPosition(GameClient.player.posX + 6.0D, 4.0D, GameClient.player.posZ);
        world.spawnEntityInWorld(cube);
        assertTrue(EntityList.entityEggs.containsKey(62));
        assertEquals(16.0F, cube.getHealth());
        assertEquals(12, cube.getArmorValue());
        assertTrue(cube.isImmuneToFire());

        double maxY = 0.0D;
        // The highest y over 200 ticks is kept because the cube may be mid-air or landed when the
        // loop ends; starting at y 4, it must have risen above 5.
        for (int i = 0; i < 200; i++) {
            game.runTick();
            maxY = Math.max(maxY, cube.posY);
        }
        assertTrue(maxY > 5.0D, "it jumps: " + maxY);

        // Only the custom data is written and read back into a fresh cube, to check the size
        // survives that round trip.
        CompoundTag tag = new CompoundTag();
        cube.writeCustomData(tag);
        MagmaCubeMob read = new MagmaCubeMob(world);
        read.readCustomData(tag);
        assertEquals(4, read.getSize());

        // Twenty damage exceeds the 16 health, so the cube dies and is replaced by two to four
        // children of size 2.
        cube.damage(DamageSource.causeMobDamage(GameClient.player), 20.0F);
        List<MagmaCubeMob> cubes = entities(world, MagmaCubeMob.class);
        assertFalse(cubes.contains(cube));
        assertTrue(cubes.size() >= 2 && cubes.size() <= 4, "children " + cubes.size());
        for (MagmaCubeMob child : cubes) {
            assertEquals(2, child.getSize());
        }
        // A cube of size 1 does not split.
        MagmaCubeMob small = new MagmaCubeMob(world);
        small.setSlimeSize(1);
        world.spawnEntityInWorld(small);
        small.damage(DamageSource.causeMobDamage(GameClient.player), 5.0F);
        // The total rising by exactly one, the small cube itself, shows its damage added no
        // children.
        assertEquals(cubes.size() + 1, entities(world, MagmaCubeMob.class).size());
    }

    @Test
    void aBlazeFromItsEggShootsThePlayerItSees() {
        GameClient game = Main.start(dir, false);
        Player player = GameClient.player;
        client.game.item.ItemStack egg = new client.game.item.ItemStack(__i.__s.__i.Items.spawnEgg, 1, 61);
        // The egg is used on the top face of a block eight blocks east at y 3, so the blaze
        // appears beside the player.
        egg.onItemUse(player, GameClient.world, new BlockPos(player.posX + 8.0D, 3.0D, player.posZ), Direction.UP, 0.5F, 1.0F, 0.5F);
        float health = player.getHealth();
        // Ticks until the player's health changes, capped at 200; then the hit must also have set
        // the player burning.
        for (int i = 0; i < 200 && player.getHealth() == health; i++) {
            game.runTick();
        }
        assertTrue(player.getHealth() < health);
        assertTrue(player.isBurning());
    }

    @Test
    void theSnowGolemShootsArrowsAtAHostileMobThatStickInTheGround() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        Entity golem = EntityList.createEntityByName("SnowMan", world);
        // Twenty blocks east of the player; the zombie goes eight blocks further, 28 from the
        // player.
        golem.setPosition(GameClient.player.posX + 20.0D, 4.0D, GameClient.player.posZ);
        world.spawnEntityInWorld(golem);
        ZombieMob zombie = new ZombieMob(world);
        zombie.setPosition(golem.posX + 8.0D, 4.0D, golem.posZ);
        world.spawnEntityInWorld(zombie);
        float health = zombie.getHealth();
        // Ticks stop as soon as the zombie is hurt, then the golem's target and a bow sound are
        // checked.
        for (int i = 0; i < 200 && zombie.getHealth() == health; i++) {
            game.runTick();
        }
        assertSame(zombie, ((ArcherMob) golem).getTarget());
        assertTrue(zombie.getHealth() < health);
        assertTrue(world.playedSounds.stream().anyMatch(s -> s.startsWith("random.bow")));

        // An arrow shot into the ground sticks there until its block goes, then drops loose.
        EntityArrow arrow = new EntityArrow(world, (ArcherMob) golem);
        arrow.setPosition(golem.posX, 6.0D, golem.posZ + 3.0D);
        // Aimed straight down from y 6, three blocks south of the golem.
        arrow.shoot(0.0D, -1.0D, 0.0D, 1.0F, 0.0F);
        world.spawnEntityInWorld(arrow);
        for (int i = 0; i < 10; i++) {
            game.runTick();
        }
        assertTrue(arrow.isInGround());
        double y = arrow.posY;
        // Resting at y 4 within 0.1 puts it on top of the block at y 3, which is the block later
        // set to air.
        assertEquals(4.0D, y, 0.1D);
        game.runTick();
        // A stuck arrow does not move on the next tick.
        assertEquals(y, arrow.posY, 1e-9);
        // Removing the block under the arrow frees it on the following tick.
        world.setBlockToAir(new game.core.util.BlockPos(arrow.posX, 3.0D, arrow.posZ));
        game.runTick();
        assertFalse(arrow.isInGround());
    }
}
