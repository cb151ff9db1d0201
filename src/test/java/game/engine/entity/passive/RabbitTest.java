/*
 * Checks rabbit behaviour in a headless game through ticks. A rabbit follows a player holding a
 * tempting item and hops on the way, and it runs from a nearby wolf. It eats a ripe carrot on
 * farmland but leaves a young one. The killer type attacks the player and keeps its type through
 * save, load and breeding. Each loop runs runTick up to a cap and stops as soon as the expected
 * state appears, so a missing behaviour ends in a failed assertion, not a hang.
 */
package game.engine.entity.passive;

import client.game.entity.EntityList;
import __i.__s.__i.Items;
import client.game.init.Blocks;
import client.game.item.ItemStack;
import client.main.Main;
import game.core.client.GameClient;
import game.core.entity.player.Player;
import game.core.nbt.CompoundTag;
import game.core.util.BlockPos;
import game.core.world.World;
import game.engine.block.BlockCarrot;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class RabbitTest {
    @TempDir
    File dir;

    /**
     * Creates the rabbit by its registry name, so the name must map to Rabbit or the cast fails;
     * every rabbit starts at height 4.
     */
    private static Rabbit spawn(World world, double x, double z) {
        Rabbit rabbit = (Rabbit) EntityList.createEntityByName("Rabbit", world);
        rabbit.setPosition(x, 4.0D, z);
        world.spawnEntityInWorld(rabbit);
        return rabbit;
    }

    @Test
    void aRabbitHopsToAPlayerHoldingWhatTemptsIt() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        Player player = GameClient.player;
        // The tempting item goes in the selected slot, so the player is holding it.
        player.inventory.mainInventory[player.inventory.currentItem] = new ItemStack(Items.TEMPT_ITEM_A, 1);
        Rabbit rabbit = spawn(world, player.posX + 9.5D, player.posZ);
        int hops = 0;
        boolean wasUp = false;
        // Runs until the rabbit is within 3 blocks, a squared distance of 9, or for at most 300
        // ticks.
        for (int i = 0; i < 300 && rabbit.getDistanceSq(player) > 9.0D; i++) {
            game.runTick();
            // A hop is counted each time the rabbit rises above 4.05, just over its spawn height,
            // after a tick spent below it; a long stretch in the air counts once.
            boolean up = rabbit.posY > 4.05D;
            hops += up && !wasUp ? 1 : 0;
            wasUp = up;
        }
        assertTrue(rabbit.getDistanceSq(player) <= 9.0D, "it came to the player");
        assertTrue(hops >= 1, "it hopped there");
    }

    @Test
    void aRabbitRunsFromAWolfNearBy() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        Player player = GameClient.player;
        Rabbit rabbit = spawn(world, player.posX + 12.0D, player.posZ);
        client.game.entity.passive.TameableMob wolf = (client.game.entity.passive.TameableMob) EntityList.createEntityByName("Wolf", world);
        wolf.setPosition(player.posX + 9.0D, 4.0D, player.posZ);
        world.spawnEntityInWorld(wolf);
        // the flee goal picks its spot (and so how far it runs) by the rabbit's random: seeded, so the run is the same each time
        rabbit.getRandom().setSeed(2L);
        // The wolf's random is seeded too, so its moves don't change the distance from one run to
        // the next.
        wolf.getRandom().setSeed(2L);
        for (int i = 0; i < 30; i++) {
            game.runTick();
        }
        assertTrue(rabbit.getDistanceSq(wolf) > 36.0D, "it ran more than 6 blocks off: " + Math.sqrt(rabbit.getDistanceSq(wolf)));
    }

    @Test
    void aRabbitEatsARipeCarrotOnFarmlandOnly() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        Player player = GameClient.player;
        Rabbit rabbit = spawn(world, player.posX + 10.0D, player.posZ);
        // The ripe carrot is 4 blocks along X and 1 along Z from the rabbit, and the young one is
        // 3 blocks back; each stands on farmland one block down.
        BlockPos ripe = new BlockPos(rabbit.posX + 4.0D, 4.0D, rabbit.posZ + 1.0D);
        BlockPos young = new BlockPos(rabbit.posX - 3.0D, 4.0D, rabbit.posZ);
        world.setBlockState(ripe.down(), Blocks.FARMLAND.getDefaultState(), 2);
        // The test treats meta 7 as ripe and meta 3 as young.
        world.setBlockState(ripe, Blocks.CARROTS.getStateFromMeta(7), 2);
        world.setBlockState(young.down(), Blocks.FARMLAND.getDefaultState(), 2);
        world.setBlockState(young, Blocks.CARROTS.getStateFromMeta(3), 2);
        // Runs until the ripe block is no longer a carrot, or for at most 600 ticks.
        for (int i = 0; i < 600 && world.getBlockState(ripe).getBlock() instanceof BlockCarrot; i++) {
            game.runTick();
        }
        assertFalse(world.getBlockState(ripe).getBlock() instanceof BlockCarrot, "the ripe carrot was eaten");
        assertTrue(world.getBlockState(young).getBlock() instanceof BlockCarrot, "the young one was left");
        CompoundTag tag = new CompoundTag();
        // The saved MoreCarrotTicks counter is how the test sees that the rabbit has eaten.
        rabbit.writeCustomData(tag);
        assertTrue(tag.getInt("MoreCarrotTicks") > 0, "it has had its carrot");
    }

    @Test
    void theKillerTypeAttacksThePlayerAndKeepsItsTypeThroughItsSave() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        Player player = GameClient.player;
        Rabbit rabbit = spawn(world, player.posX + 3.0D, player.posZ);
        // Type 99 is the killer type, and setting it also gives the rabbit the KillerBunny name
        // key.
        rabbit.setRabbitType(99);
        assertEquals("entity.KillerBunny.name", rabbit.getCustomNameTag());
        float health = player.getHealth();
        for (int i = 0; i < 200 && player.getHealth() == health; i++) {
            game.runTick();
        }
        assertSame(player, rabbit.getAttackTarget());
        // The loop stops at the first change in health, so one hit must take exactly 8.
        assertEquals(health - 8.0F, player.getHealth(), 0.001F);

        CompoundTag tag = new CompoundTag();
        rabbit.writeCustomData(tag);
        // A fresh rabbit that reads the saved tag must come back as type 99.
        Rabbit loaded = (Rabbit) EntityList.createEntityByName("Rabbit", world);
        loaded.readCustomData(tag);
        assertEquals(99, loaded.getRabbitType());
        // Both parents are type 99 here, so the child must be type 99 too.
        Rabbit child = rabbit.makeChild(loaded);
        assertEquals(99, child.getRabbitType(), "a child takes a parent's type");
    }
}
