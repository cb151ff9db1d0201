/*
 * Measures an iron axe against bare hands and reads its tool stats. dig drives the player
 * controller's click and repeated damage calls on one block and counts the calls. hold puts a
 * stack in the selected slot. The item's damage value shows the wear taken from each block broken
 * and each mob hit.
 */
package app.game.item;

import client.game.init.Blocks;
import client.game.item.Item;
import client.game.item.ItemStack;
import client.main.Main;
import game.base.client.multiplayer.PlayerController;
import game.core.client.GameClient;
import game.core.entity.Mob;
import game.core.entity.player.Player;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;
import game.engine.entity.attribute.modifier.AttributeModifier;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class ToolTest {
    @TempDir
    File dir;

    /**
     * A null name empties the selected slot for digging by hand. The stack placed is the one
     * returned, so its wear can be read later.
     */
    private static ItemStack hold(String name) {
        ItemStack stack = name == null ? null : new ItemStack(Item.getByName(name));
        GameClient.player.inventory.mainInventory[GameClient.player.inventory.currentItem] = stack;
        return stack;
    }

    /** Digs the block as the held mouse button does, one tick at a time; the ticks it took. */
    private static int dig(PlayerController controller, BlockPos pos) {
        controller.clickBlock(pos, Direction.UP);
        int ticks = 1;
        // Stops once the block is air or after 1000 calls, so a block that never breaks returns
        // 1000 instead of looping.
        while (GameClient.world.getBlockState(pos).getBlock() != Blocks.AIR && ticks < 1000) {
            controller.onPlayerDamageBlock(pos, Direction.UP);
            ticks++;
        }
        return ticks;
    }

    @Test
    void anAxeDigsWoodFasterAndWearsByTheBlocksItBreaksAndTheMobsItHits() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        Player player = GameClient.player;
        BlockPos log = new BlockPos(3, 4, 0), flower = new BlockPos(4, 4, 0);
        world.setBlockState(log, Blocks.LOG.getDefaultState());
        hold(null);
        int byHand = dig(game.playerController, log);
        world.setBlockState(log, Blocks.LOG.getDefaultState());
        ItemStack axe = hold("iron_axe");
        int withAxe = dig(game.playerController, log);
        // The axe must need fewer than a third of the calls the hand needs; both figures go into
        // the message.
        assertTrue(withAxe * 3 < byHand, withAxe + " ticks with the axe, " + byHand + " by hand");
        // Breaking the log wears the axe by one.
        assertEquals(1, axe.getItemDamage());

        world.setBlockState(flower, Blocks.YELLOW_FLOWER.getDefaultState());
        dig(game.playerController, flower);
        assertEquals(1, axe.getItemDamage(), "a block of no hardness");

        Mob mob = new Mob(world, "Pig");
        player.attack(mob);
        // Hitting a mob wears the axe by two, from 1 to 3.
        assertEquals(3, axe.getItemDamage());
    }

    @Test
    void toolsAddTheirAttackDamageAndAreRepairedByTheirMaterial() {
        Main.start(dir, false);
        ItemStack axe = new ItemStack(Item.getByName("iron_axe"));
        // Takes the first attack-damage modifier that the stack adds.
        AttributeModifier damage = axe.getAttributeModifiers().get("generic.attackDamage").iterator().next();
        assertEquals(5.0D, damage.getAmount(), 1e-6, "3 for an axe, 2 for iron");
        ToolModifierGoal tool = (ToolModifierGoal) axe.getItem();
        // Iron ingots can repair the iron axe; diamonds cannot.
        assertTrue(tool.isValidTarget(axe, new ItemStack(Item.getByName("iron_ingot"))));
        assertFalse(tool.isValidTarget(axe, new ItemStack(Item.getByName("diamond"))));
        assertEquals(1, tool.getItemStackLimit());
        assertEquals(250, tool.getMaxDamage());
        // Called on the wooden pickaxe item with the axe stack: 2.0 against stone, 1.0 against
        // logs.
        assertEquals(2.0F, Item.getByName("wooden_pickaxe").getStrVsBlock(axe, Blocks.STONE));
        assertEquals(1.0F, Item.getByName("wooden_pickaxe").getStrVsBlock(axe, Blocks.LOG));
    }
}
