/*
 * Drives sheep through real game ticks in a started client world: a lamb grazing and ageing, two
 * sheep in love breeding, and shears turning a sheep into a plain LivingEntity with wool drops.
 * Each test starts the game in its own temporary directory and spawns sheep at height 4 beside the
 * player with spawn. It then runs runTick in bounded loops that stop early once the expected
 * change shows, so a missing behaviour ends in a failed assertion rather than a hang. The entities
 * helper keeps the order of loadedEntityList, and the breeding test relies on that to pick out the
 * newest sheep.
 */
package __i.__s.__z.__mi;

import client.game.entity.EntityList;
import client.game.init.Blocks;
import client.game.item.ItemStack;
import client.main.Main;
import game.core.client.GameClient;
import game.core.entity.Entity;
import game.core.entity.item.EntityItem;
import game.core.entity.item.ExperienceOrb;
import game.core.entity.player.Player;
import game.core.util.BlockPos;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.*;

class SheepTest {
    /**
     * JUnit sets a fresh temporary directory for each test, so every Main.start call gets its own
     * directory.
     */
    @TempDir
    File dir;

    /**
     * Keeps the world's list order, so the entity spawned last comes last; after the isInstance
     * filter the cast cannot fail.
     */
    private static <T> List<T> entities(World world, Class<T> type) {
        return world.loadedEntityList.stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
    }

    private static Sheep spawn(World world, double x, double z) {
        // Assumes the registry maps "Sheep" to this Sheep class; anything else fails here, or on
        // the next line if null comes back.
        Sheep sheep = (Sheep) EntityList.createEntityByName("Sheep", world);
        sheep.setPosition(x, 4.0D, z);
        world.spawnEntityInWorld(sheep);
        return sheep;
    }

    @Test
    void aLambEatsTheGrassUnderItAndGrowsOlder() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        Sheep lamb = spawn(world, GameClient.player.posX + 10.0D, GameClient.player.posZ);
        // Starting at -2000 gives the final check a fixed base: the age must end above -1960.
        lamb.setAge(-2000);
        BlockPos eaten = null;
        // Up to 2000 ticks. After each tick a 25 by 25 square centred on the lamb is scanned at y
        // 3, the layer under a sheep standing at y 4, for a block turned to dirt.
        for (int i = 0; i < 2000 && eaten == null; i++) {
            game.runTick();
            for (int x = -12; x <= 12 && eaten == null; x++) {
                for (int z = -12; z <= 12; z++) {
                    BlockPos pos = new BlockPos(lamb.posX + x, 3.0D, lamb.posZ + z);
                    if (world.getBlockState(pos).getBlock() == Blocks.DIRT) {
                        eaten = pos;
                        // break only leaves the z loop; the eaten == null test on the x loop ends
                        // the rest of the scan.
                        break;
                    }
                }
            }
        }
        assertNotNull(eaten, "a grass block turned to dirt");
        assertTrue(lamb.getAge() > -2000 + 40);
    }

    @Test
    void twoSheepInLoveBreedALamb() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        Player player = GameClient.player;
        Sheep a = spawn(world, player.posX + 6.0D, player.posZ);
        Sheep b = spawn(world, player.posX + 8.0D, player.posZ + 1.0D);
        a.setInLove(player);
        b.setInLove(player);
        // Ticks until a third sheep exists, at most 200.
        for (int i = 0; i < 200 && entities(world, Sheep.class).size() == 2; i++) {
            game.runTick();
        }
        List<Sheep> sheep = entities(world, Sheep.class);
        assertEquals(3, sheep.size());
        // The lamb is at index 2 because entities keeps the spawn order and the lamb was added
        // last.
        Sheep lamb = sheep.get(2);
        assertTrue(lamb.isChild());
        // Each parent must end near age 6000, within 5.
        assertEquals(6000, a.getAge(), 5);
        assertEquals(6000, b.getAge(), 5);
        assertFalse(a.isInLove());
        assertEquals(1, player.stats.get(app.game.stats.Flag.BRED_CREATURE));
        assertFalse(entities(world, ExperienceOrb.class).isEmpty());
        // A sheep in love alone finds no partner: a cow is not its kind.
        Entity cow = EntityList.createEntityByName("Cow", world);
        cow.setPosition(a.posX + 1.0D, 4.0D, a.posZ);
        world.spawnEntityInWorld(cow);
        // Age 0 takes the lamb out of childhood before it is set in love. Only the cow is next to
        // it, so no fourth sheep may appear in 100 ticks.
        lamb.setAge(0);
        lamb.setInLove(player);
        ((LivingEntity) cow).setInLove(player);
        for (int i = 0; i < 100; i++) {
            game.runTick();
        }
        assertEquals(3, entities(world, Sheep.class).size());
    }

    @Test
    void shearsReplaceTheSheepByAPlainCowAndDropWool() {
        Main.start(dir, false);
        World world = GameClient.world;
        Player player = GameClient.player;
        Sheep sheep = spawn(world, player.posX + 2.0D, player.posZ);
        // Put straight into the selected hotbar slot, so interact sees SHEARS_REPAIR as the held
        // item.
        ItemStack shears = new ItemStack(__i.__s.__i.Items.SHEARS_REPAIR);
        player.inventory.mainInventory[player.inventory.currentItem] = shears;
        assertTrue(sheep.interact(player));
        assertFalse(world.loadedEntityList.contains(sheep));
        // Exactly one entity whose class is LivingEntity itself, not a subclass, must remain after
        // the sheep is removed.
        assertEquals(1, world.loadedEntityList.stream().filter(e -> e.getClass() == LivingEntity.class).count());
        List<EntityItem> wool = entities(world, EntityItem.class);
        // Five drops; only the first is checked to be a WOOL BlockItem.
        assertEquals(5, wool.size());
        assertSame(Blocks.WOOL, ((game.common.item.BlockItem) wool.get(0).getItem().getItem()).getBlock());
        // One use costs one point of damage on the shears.
        assertEquals(1, shears.getItemDamage());

        // Two held items: one is used up and the new item is given.
        Sheep other = spawn(world, player.posX + 2.0D, player.posZ);
        // A stack of two SHEARS: the use must leave one, and a SHEARS_DAMAGED must turn up
        // somewhere in the main inventory.
        player.inventory.mainInventory[player.inventory.currentItem] = new ItemStack(__i.__s.__i.Items.SHEARS, 2);
        assertTrue(other.interact(player));
        assertEquals(1, player.inventory.getCurrentItem().stackSize);
        boolean given = false;
        for (ItemStack stack : player.inventory.mainInventory) {
            given |= stack != null && stack.getItem() == __i.__s.__i.Items.SHEARS_DAMAGED;
        }
        assertTrue(given);
    }
}
