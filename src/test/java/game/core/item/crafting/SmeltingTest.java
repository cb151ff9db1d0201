/*
 * Checks smelting in two ways: a furnace placed in a running game and ticked until it finishes,
 * and direct lookups in the shared ItemValueRegistry instance. The registry maps an input stack to
 * its result stack and a result stack to its experience weight. Each test starts a game in its own
 * temporary directory before it touches GameClient.world or the registry.
 */
package game.core.item.crafting;

import __i.__s.__i.Blocks;
import __i.__s.__i.Items;
import __i.__s.__m.__t.ItemValueRegistry;
import client.game.item.Item;
import client.game.item.ItemStack;
import client.game.tileentity.FurnaceTileEntity;
import client.main.Main;
import game.core.client.GameClient;
import game.core.util.BlockPos;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class SmeltingTest {
    @TempDir
    File dir;

    /**
     * Returns the registry's replacement for the stack, or null when no entry matches, which the
     * later assertions rely on.
     */
    private static ItemStack smelt(ItemStack input) {
        return ItemValueRegistry.getInstance().getReplacement(input);
    }

    @Test
    void aFurnaceWithFuelSmeltsItsInputIntoTheTablesResult() {
        GameClient game = Main.start(dir, false);
        BlockPos pos = new BlockPos(GameClient.player).up(2);
        GameClient.world.setBlockState(pos, Blocks.FURNACE.getDefaultState(), 3);
        // The cast relies on setBlockState having put a furnace tile entity at that position.
        FurnaceTileEntity furnace = (FurnaceTileEntity) GameClient.world.getTileEntity(pos);
        furnace.input = new ItemStack(Items.ITEM_4, 2, 9);
        furnace.fuel = new ItemStack(Items.coal);
        // 400 ticks are run so that both input items finish cooking; afterwards the input slot
        // must be null rather than an empty stack.
        for (int i = 0; i < 400; i++) {
            game.runTick();
        }
        assertSame(Items.ITEM_5, furnace.output.getItem());
        assertEquals(2, furnace.output.stackSize);
        assertNull(furnace.input);
        // The furnace's accumulated experience is a float, so it is compared within a tolerance.
        assertEquals(0.7F, furnace.experience, 1.0E-4F);
        // An ITEM_5 stack as input must leave cookTime at zero after a tick, so the furnace does
        // not start cooking it.
        furnace.input = new ItemStack(Items.ITEM_5);
        game.runTick();
        assertEquals(0, furnace.cookTime);
    }

    @Test
    void inputsMatchByItemWithAnyOrTheirOwnMetadataAndExperienceGoesByResult() {
        Main.start(dir, false);
        // BLOCK_1 still matches with metadata 5, so its entry accepts any metadata.
        assertSame(Items.ITEM_1, smelt(new ItemStack(Item.fromBlock(Blocks.BLOCK_1), 1, 5)).getItem());
        // BLOCK_16 matches only with metadata 1, and its result has metadata 0 rather than a copy
        // of the input's.
        ItemStack exact = smelt(new ItemStack(Blocks.BLOCK_16, 1, 1));
        assertEquals(0, exact.getMetadata());
        assertNull(smelt(new ItemStack(Blocks.BLOCK_16, 1, 0)));
        // ITEM_22 with metadata 1 gives a result that keeps metadata 1, and metadata 0 finds no
        // entry at all.
        assertEquals(1, smelt(new ItemStack(Items.ITEM_22, 1, 1)).getMetadata());
        assertNull(smelt(new ItemStack(Items.ITEM_22, 1, 0)));
        // getWeight depends on the stack's metadata: ITEM_17 gives 0.15 at metadata 1 and 0.10 at
        // metadata 0, while ITEM_4, used as a furnace input above, gives 0.
        assertEquals(0.15F, ItemValueRegistry.getInstance().getWeight(new ItemStack(Items.ITEM_17, 1, 1)), 1.0E-6F);
        assertEquals(0.10F, ItemValueRegistry.getInstance().getWeight(new ItemStack(Items.ITEM_17, 1, 0)), 1.0E-6F);
        // The subtraction compares ITEM_1's weight with 0.7 within the tolerance.
        assertEquals(0.0F, ItemValueRegistry.getInstance().getWeight(new ItemStack(Items.ITEM_1, 1, 0)) - 0.7F, 1.0E-6F);
        assertEquals(0.0F, ItemValueRegistry.getInstance().getWeight(new ItemStack(Items.ITEM_4)));
    }
}
