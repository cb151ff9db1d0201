/*
 * Places a villager between a ripe wheat crop and a young potato crop and runs the game tick by
 * tick. The ripe crop must be harvested while the young one is left. A carrot in the villager's
 * inventory must then be planted on the bare farmland. With the mobGriefing rule off, a ripe crop
 * must be left alone. Each phase waits with a bounded loop of game ticks, and the three phases
 * rely on the world state the one before left behind.
 */
package client.game.entity.ai;

import __i.__s.__i.Items;
import client.game.entity.EntityList;
import client.game.entity.passive.Villager;
import client.game.init.Blocks;
import client.game.item.ItemStack;
import client.main.Main;
import game.core.client.GameClient;
import game.core.block.CropBlock;
import game.core.util.BlockPos;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class CastSpellGoalTest {
    @TempDir
    File dir;

    @Test
    void aVillagerHarvestsRipeCropsAndPlantsWhatItCarriesOnBareFarmland() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        Villager villager = (Villager) EntityList.createEntityByName("Villager", world);
        // x + 10.5 keeps the villager well away from the player and at a block centre, so the
        // crops 4 blocks each way sit in whole cells.
        villager.setPosition(GameClient.player.posX + 10.5D, 4.0D, GameClient.player.posZ + 0.5D);
        world.spawnEntityInWorld(villager);
        BlockPos ripe = new BlockPos(villager.posX + 4.0D, 4.0D, villager.posZ);
        BlockPos young = new BlockPos(villager.posX - 4.0D, 4.0D, villager.posZ);
        // Flag 2 is the flag value these placements use; the farmland goes under each crop cell.
        world.setBlockState(ripe.down(), Blocks.FARMLAND.getDefaultState(), 2);
        // Metadata 7 is the fully grown wheat that the villager must pick.
        world.setBlockState(ripe, Blocks.WHEAT.getStateFromMeta(7), 2);
        world.setBlockState(young.down(), Blocks.FARMLAND.getDefaultState(), 2);
        // Potatoes at metadata 2 are a crop that is not ripe and must be left standing.
        world.setBlockState(young, Blocks.POTATOES.getStateFromMeta(2), 2);
        // The loop stops as soon as the wheat is gone, and gives up after 1200 ticks so a broken
        // goal fails the assertion below and the test does not hang.
        for (int i = 0; i < 1200 && world.getBlockState(ripe).getBlock() == Blocks.WHEAT; i++) {
            game.runTick();
        }
        assertNotEquals(Blocks.WHEAT, world.getBlockState(ripe).getBlock(), "the ripe wheat was harvested");
        assertEquals(Blocks.POTATOES, world.getBlockState(young).getBlock(), "the young crop was left");

        // Two carrots go into villager inventory slot 3, so planting one leaves a count of 1 to
        // check.
        villager.getVillagerInventory().setStack(3, new ItemStack(Items.CARROT, 2));
        for (int i = 0; i < 1200 && world.getBlockState(ripe).getBlock() != Blocks.CARROTS; i++) {
            game.runTick();
        }
        assertEquals(Blocks.CARROTS, world.getBlockState(ripe).getBlock(), "it planted a carrot on the bare farmland");
        // A freshly planted crop starts at age 0.
        assertEquals(0, world.getBlockState(ripe).getValue(CropBlock.AGE));
        assertEquals(1, villager.getVillagerInventory().getStack(3).stackSize);

        // The rule is set through the world's game rules, and the villager reads it there on later
        // ticks.
        world.getGameRules().setOrCreateGameRule("mobGriefing", "false");
        // Replanting ripe carrots at age 7 gives the villager a crop it would harvest if the rule
        // allowed it.
        world.setBlockState(ripe, Blocks.CARROTS.getStateFromMeta(7), 2);
        // All 1200 ticks run with no early exit, because the check is that nothing changes.
        for (int i = 0; i < 1200; i++) {
            game.runTick();
        }
        assertEquals(7, world.getBlockState(ripe).getValue(CropBlock.AGE), "without mobGriefing it leaves crops alone");
    }
}
