/*
 * Checks villages formed from doors in the started world: a villager near a hut's door forming
 * one, how the village's iron golem picks targets, how villagers behave at night and by day, and
 * how villages are saved and read back. The static hut helper builds the stone hut used here and
 * in DoorGoalsTest. villageWithVillager puts a villager inside a hut and runs 21 ticks, so the
 * village exists before a test looks it up. The save test starts a second game on the same
 * directory to read the file back.
 */
package game.core.village;

import client.game.entity.passive.Villager;
import client.game.init.Blocks;
import client.main.Main;
import game.core.client.GameClient;
import game.base.entity.monster.ZombieMob;
import game.core.entity.golem.IronGolem;
import game.core.entity.monster.ExplodingMob;
import game.core.entity.player.Player;
import game.core.util.BlockPos;
import game.core.util.DamageSource;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class VillageTest {
    @TempDir
    File dir;

    /** A stone hut (inside x..x+4, z..z+4, 3 high, roofed) with a wooden door in its west wall at z+2; its door's position. */
    static BlockPos hut(World world, int x, int z) {
        for (int dx = -1; dx <= 5; dx++) {
            for (int dz = -1; dz <= 5; dz++) {
                for (int y = 4; y <= 7; y++) {
                    boolean wall = dx == -1 || dx == 5 || dz == -1 || dz == 5 || y == 7;
                    world.setBlockState(new BlockPos(x + dx, y, z + dz), (wall ? Blocks.STONE : Blocks.AIR).getDefaultState());
                }
            }
        }
        world.setBlockState(new BlockPos(x - 1, 4, z + 2), Blocks.WOODEN_DOOR.getDefaultState());
        world.setBlockState(new BlockPos(x - 1, 5, z + 2), Blocks.WOODEN_DOOR.getDefaultState());
        return new BlockPos(x - 1, 4, z + 2);
    }

    @Test
    void aHutsDoorMakesAVillageWhoseGolemGoesAfterHostilePlayersButNotExplodingMobs() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        Player player = GameClient.thePlayer;
        int x = (int) player.posX + 6, z = (int) player.posZ;
        BlockPos door = hut(world, x, z);
        Villager villager = new Villager(world);
        villager.setPosition(x + 2.5, 4.0, z + 2.5);
        world.spawnEntityInWorld(villager);
        // The village list is read only after 21 ticks; the assertions expect the door to have
        // been found and one village formed by then.
        for (int i = 0; i < 21; i++) {
            game.runTick();
        }
        assertEquals(1, world.villages.getVillageList().size());
        Village village = world.villages.getVillageList().get(0);
        // With a single door, the village's centre is that door and its radius is 32.
        assertEquals(door, village.getCenter());
        assertEquals(32, village.getRadius());
        assertEquals(1, village.getDoorCount());
        VillageDoorInfo info = village.getDoorAt(door);
        // The inside offset points from the door toward the hut, which is east, so it is +2 along
        // x; isInside then holds for the hut's middle.
        assertEquals(2, info.getInsideOffsetX(), "inside is east, the hut's side");
        assertTrue(info.isInside(new BlockPos(x + 2, 4, z + 2)));

        IronGolem golem = new IronGolem(world);
        golem.setPosition(x - 6.5, 4.0, z + 8.5);
        world.spawnEntityInWorld(golem);
        ExplodingMob creeper = new ExplodingMob(world);
        // The exploding mob stands 40 blocks east and becomes the villager's attacker through the
        // damage source.
        creeper.setPosition(x + 40.5, 4.0, z + 0.5);
        world.spawnEntityInWorld(creeper);
        villager.damage(DamageSource.causeMobDamage(creeper), 1.0F);
        for (int i = 0; i < 100; i++) {
            game.runTick();
        }
        assertSame(village, golem.getVillage());
        // Even with the exploding mob having hurt a villager, the golem must have no target after
        // 100 ticks.
        assertNull(golem.getTarget(), "never an exploding mob");
        creeper.remove();

        for (int i = 0; i < 15; i++) {
            // Fifteen zero-damage hits in the player's name must be enough for the village to mark
            // the player hostile by name.
            villager.damage(DamageSource.causeMobDamage(player), 0.0F);
        }
        assertTrue(village.isHostile(player.getName()));
        // Ticks run until the golem targets the player, for at most 300.
        for (int i = 0; i < 300 && golem.getTarget() != player; i++) {
            game.runTick();
        }
        assertSame(player, golem.getTarget());
    }

    /** The start's world with a hut, its village made by a villager standing inside. */
    private Villager villageWithVillager(GameClient game, World world, int x, int z) {
        hut(world, x, z);
        Villager villager = new Villager(world);
        villager.setPosition(x + 2.5, 4.0, z + 2.5);
        world.spawnEntityInWorld(villager);
        for (int i = 0; i < 21; i++) {
            game.runTick();
        }
        return villager;
    }

    @Test
    void atNightAVillagerWalksToItsVillagesDoorAndInTheDoorwayPassesNoDoor() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        int x = (int) GameClient.thePlayer.posX + 6, z = (int) GameClient.thePlayer.posZ;
        Villager villager = villageWithVillager(game, world, x, z);
        VillageDoorInfo door = world.villages.getVillageList().get(0).getDoors().get(0);
        world.setWorldTime(13000);
        // After the clock is set, the villager is placed about 12 blocks west of the hut and must
        // come within 5 blocks of the door.
        villager.setPosition(x - 12.5, 4.0, z + 2.5);
        // distanceSqToPos gives a squared distance, so 25.0 means within 5 blocks.
        for (int i = 0; i < 200 && villager.distanceSqToPos(door.getPos()) > 25.0; i++) {
            game.runTick();
        }
        assertTrue(villager.distanceSqToPos(door.getPos()) <= 25.0, "walked to the door");

        // x-0.5 is the middle of the door's column, x-1, so the villager stands in the doorway.
        villager.setPosition(x - 0.5, 4.0, z + 2.5);
        game.runTick();
        // While the night time holds and the villager is in the doorway, its navigator must refuse
        // to pass doors and the door's counter must have risen; setting the time back to 0
        // restores canPassDoors after one tick.
        assertFalse(villager.getNavigation().canPassDoors(), "kept in");
        assertTrue(door.getCounter() > 0);
        world.setWorldTime(0);
        game.runTick();
        assertTrue(villager.getNavigation().canPassDoors());
    }

    @Test
    void byDayAVillagerStrollsInItsVillage() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        int x = (int) GameClient.thePlayer.posX + 6, z = (int) GameClient.thePlayer.posZ;
        Villager villager = villageWithVillager(game, world, x, z);
        villager.setPosition(x - 8.5, 4.0, z + 2.5);
        boolean moved = false;
        for (int i = 0; i < 300 && !moved; i++) {
            game.runTick();
            // Moved means a Manhattan distance of more than 2 blocks from the start point, checked
            // every tick for up to 300 ticks.
            moved = Math.abs(villager.posX - (x - 8.5)) + Math.abs(villager.posZ - (z + 2.5)) > 2.0;
        }
        assertTrue(moved);
        // The villager must end at a position the world still counts as part of a village.
        assertTrue(world.isVillage(new BlockPos(villager)));
    }

    @Test
    void aGolemHurtByAZombieTurnsOnItChasesAndKillsIt() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        Player player = GameClient.thePlayer;
        IronGolem golem = new IronGolem(world);
        // The golem and zombie stand 6 blocks apart, 30 blocks east of the player; damaging the
        // golem in the zombie's name is what turns it on the zombie.
        golem.setPosition(player.posX + 30.5, 4.0, player.posZ + 0.5);
        world.spawnEntityInWorld(golem);
        ZombieMob zombie = new ZombieMob(world);
        zombie.setPosition(player.posX + 36.5, 4.0, player.posZ + 0.5);
        world.spawnEntityInWorld(zombie);
        golem.damage(DamageSource.causeMobDamage(zombie), 1.0F);
        // The loop ends as soon as the zombie dies, with 200 ticks as the limit.
        for (int i = 0; i < 200 && zombie.isAlive(); i++) {
            game.runTick();
        }
        assertFalse(zombie.isAlive());
    }

    @Test
    void theWorldsVillagesAreSavedWhenTheGameStopsAndReadByTheNextGame() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        int x = (int) GameClient.thePlayer.posX + 6, z = (int) GameClient.thePlayer.posZ;
        villageWithVillager(game, world, x, z);
        Village village = world.villages.getVillageList().get(0);
        // Running the game on an empty input stream stops it, and stopping must write
        // data/villages.dat under the game directory.
        game.run(new java.io.ByteArrayInputStream(new byte[0]));
        assertTrue(new File(dir, "data/villages.dat").isFile());

        // A second start on the same directory must make a fresh world that reads the village back
        // with the same centre, radius and door orientation.
        Main.start(dir, false);
        assertNotSame(world, GameClient.world);
        assertEquals(1, GameClient.world.villages.getVillageList().size());
        Village loaded = GameClient.world.villages.getVillageList().get(0);
        assertEquals(village.getCenter(), loaded.getCenter());
        assertEquals(village.getRadius(), loaded.getRadius());
        assertEquals(2, loaded.getDoorAt(village.getCenter()).getInsideOffsetX());
    }
}
