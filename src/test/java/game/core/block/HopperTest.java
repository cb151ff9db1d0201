/*
 * Drives hoppers through the running game. Each test starts a fresh game in a temporary directory
 * with Main.start, builds blocks in GameClient.world, and advances time with whole client ticks.
 * It then reads hopper inventories, block state properties and player fields. Hoppers are put down
 * through the same item-use call a player's click makes, so placement rules such as facing and
 * custom names are tested along with transfer, power and opening. Counts are summed over all
 * slots, so no assertion depends on which slot an item landed in.
 */
package game.core.block;

import client.game.init.Blocks;
import client.game.item.Item;
import client.game.item.ItemStack;
import client.game.stats.StatList;
import client.main.Main;
import game.core.client.GameClient;
import game.core.entity.item.EntityItem;
import game.core.entity.player.Player;
import game.core.tileentity.HopperTile;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;
import game.engine.block.PaneBlock;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class HopperTest {
    @TempDir
    File dir;

    /**
     * Advances the whole client n ticks, the same step the game loop takes, so hopper transfers
     * and item pickup get their turn.
     */
    private static void ticks(int n) {
        for (int i = 0; i < n; i++) {
            GameClient.getInstance().runTick();
        }
    }

    /**
     * Adds up stackSize over every slot and counts an empty (null) slot as zero, so 2 sticks in
     * slot 0 and 1 in slot 1 give 3.
     */
    private static int count(HopperTile hopper) {
        int n = 0;
        for (int slot = 0; slot < hopper.getSizeInventory(); slot++) {
            n += hopper.getStackInSlot(slot) == null ? 0 : hopper.getStackInSlot(slot).stackSize;
        }
        return n;
    }

    /** The player places a hopper from its hand against a face of the block at pos. */
    private static HopperTile place(World world, BlockPos pos, Direction side, String name) {
        Player player = GameClient.player;
        ItemStack stack = new ItemStack(Item.getItemFromBlock(Blocks.HOPPER));
        if (name != null) {
            stack.setStackDisplayName(name);
        }
        // Puts the stack in the selected slot so the player is holding the hopper when onItemUse
        // runs, as after a real click.
        player.inventory.mainInventory[player.inventory.currentItem] = stack;
        assertTrue(stack.onItemUse(player, world, pos, side, 0.5F, 1.0F, 0.5F));
        // The new hopper lands in the cell beside pos on the clicked side, so placing on the UP
        // face of (3,3,3) gives the tile at (3,4,3); the cast expects that cell to now hold a
        // hopper tile.
        return (HopperTile) world.getTileEntity(pos.offset(side));
    }

    @Test
    void placedHoppersPassItemsOnOneEveryEightTicksAndDropThemWhenBroken() {
        Main.start(dir, false);
        World world = GameClient.world;
        // ground is (3,3,3), target (3,4,3) and source (4,4,3). The first hopper goes on top of
        // ground and so sits at target; the second goes on target's east face and so sits at
        // source.
        BlockPos ground = new BlockPos(3, 3, 3), target = ground.up(), source = target.east();
        HopperTile into = place(world, ground, Direction.UP, null);
        HopperTile from = place(world, target, Direction.EAST, "Sorter");
        // A hopper put against a block's east face points back west into that block, so from feeds
        // into.
        assertEquals(Direction.WEST, world.getBlockState(source).getValue(PaneBlock.FACING));
        assertEquals("Sorter", from.getName());
        assertEquals("container.hopper", into.getName());

        // Three sticks go into from's first slot, and the comparator at target is read before any
        // tick, while into is still empty.
        from.setInventorySlotContents(0, new ItemStack(Item.getByName("stick"), 3));
        assertEquals(0, Blocks.HOPPER.getComparatorInputOverride(world, target));
        // One tick moves one stick: from goes 3 to 2, into goes 0 to 1, and the comparator at
        // target rises to 1.
        ticks(1);
        assertEquals(2, count(from));
        assertEquals(1, count(into));
        assertEquals(1, Blocks.HOPPER.getComparatorInputOverride(world, target));
        // Seven more ticks move nothing and the ninth tick moves the next stick, so transfers come
        // eight ticks apart.
        ticks(7);
        assertEquals(2, count(from), "waits out its cooldown");
        ticks(1);
        assertEquals(1, count(from));

        // Breaking into, which now holds 2 sticks, removes its tile entity and spills both.
        // droppedItems is summed by stackSize, so the check holds however the sticks are split
        // into stacks.
        world.setBlockToAir(target);
        assertNull(world.getTileEntity(target));
        assertEquals(2, world.droppedItems.stream().mapToInt(stack -> stack.stackSize).sum());
    }

    @Test
    void poweredHopperStopsAndAHopperTakesDroppedItemsFromAbove() {
        Main.start(dir, false);
        World world = GameClient.world;
        BlockPos ground = new BlockPos(3, 3, 3), pos = ground.up();
        // The hopper sits at (3,4,3) on top of ground. The redstone block at (4,4,3) clears
        // ENABLED at once, without a tick.
        HopperTile hopper = place(world, ground, Direction.UP, null);
        world.setBlockState(pos.east(), Blocks.REDSTONE_BLOCK.getDefaultState());
        assertFalse(world.getBlockState(pos).getValue(PaneBlock.ENABLED));
        // The item entity starts at y 5.6, above the hopper's top at y 5, centred over it at x and
        // z 3.5.
        EntityItem item = new EntityItem(world, 3.5, 5.6, 3.5, new ItemStack(Item.getByName("stick"), 2));
        world.spawnEntityInWorld(item);
        // A tick while the hopper is disabled leaves the item where it is.
        ticks(1);
        assertEquals(0, count(hopper));

        // Removing the power sets ENABLED back straight away. The next tick pulls both sticks in
        // and takes the item entity out of the world.
        world.setBlockToAir(pos.east());
        assertTrue(world.getBlockState(pos).getValue(PaneBlock.ENABLED));
        ticks(1);
        assertEquals(2, count(hopper));
        assertFalse(world.loadedEntityList.contains(item));
    }

    @Test
    void rightClickOpensTheHopperAndCountsIt() {
        Main.start(dir, false);
        World world = GameClient.world;
        BlockPos pos = new BlockPos(3, 4, 3);
        HopperTile hopper = place(world, pos.down(), Direction.UP, null);
        Player player = GameClient.player;
        // Calls onBlockActivated directly with the hopper's state, as a right-click on its top
        // face would.
        assertTrue(world.getBlockState(pos).getBlock().onBlockActivated(world, pos, world.getBlockState(pos), player, Direction.UP, 0.5F, 1.0F, 0.5F));
        assertSame(hopper, player.openedInventory);
        assertEquals(1, player.stats.get(StatList.OPEN_PANE));
        // Metadata 13 round-trips through a state unchanged, and the state it decodes to has
        // ENABLED false.
        assertEquals(13, Blocks.HOPPER.getMetaFromState(Blocks.HOPPER.getStateFromMeta(13)));
        assertFalse(Blocks.HOPPER.getStateFromMeta(13).getValue(PaneBlock.ENABLED));
    }
}
