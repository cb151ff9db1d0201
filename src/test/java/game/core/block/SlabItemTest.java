/*
 * Checks how a slab item joins or stacks with slabs already in the world. The first test uses a
 * real right-click from a player looking down at a slab under its feet. The second calls onItemUse
 * directly with chosen faces and hit points, including a side face where the hit height picks the
 * half. hold puts the given stack into the player's selected slot and returns it, so its size can
 * be checked afterwards.
 */
package game.core.block;

import client.game.block.BlockSlab;
import client.game.init.Blocks;
import client.game.item.Item;
import client.game.item.ItemStack;
import client.main.Main;
import game.core.client.GameClient;
import game.core.entity.player.Player;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class SlabItemTest {
    @TempDir
    File dir;

    /**
     * The metadata of the BRICK variant, used both for the held item and for the placed slab
     * state.
     */
    private static final int BRICK = StoneSlabBlock.Variant.BRICK.getMetadata();

    private static ItemStack hold(Item item, int size, int meta) {
        Player player = GameClient.player;
        ItemStack stack = new ItemStack(item, size, meta);
        player.inventory.mainInventory[player.inventory.currentItem] = stack;
        return stack;
    }

    @Test
    void slabUsedOnTheTopOfAMatchingLowerSlabMakesItDouble() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        BlockPos under = new BlockPos(GameClient.player).down();
        world.setBlockState(under, Blocks.STONE_SLAB.getStateFromMeta(BRICK));
        // Pitch 90 looks straight down at the slab under the feet.
        GameClient.player.rotationPitch = 90.0F;
        GameClient.player.setPosition(GameClient.player.posX, GameClient.player.posY + 1.0D, GameClient.player.posZ); // a block is not placed into the player

        Item slab = Item.getItemFromBlock(Blocks.STONE_SLAB);
        ItemStack bricks = hold(slab, 2, BRICK);
        // A right-click with two brick slabs on top of the lower brick slab turns the cell into a
        // DOUBLE_STONE_SLAB that keeps BRICK as its metadata, and the stack drops to 1.
        game.mouseClicked(0, 0, 1);
        assertSame(Blocks.DOUBLE_STONE_SLAB, world.getBlockState(under).getBlock());
        assertEquals(BRICK, Blocks.DOUBLE_STONE_SLAB.getMetaFromState(world.getBlockState(under)));
        assertEquals(1, bricks.stackSize);
        assertEquals("tile.stone_slab.brick", slab.getUnlocalizedName(bricks));

        world.setBlockState(under, Blocks.STONE_SLAB.getStateFromMeta(BRICK));
        // A quartz slab on brick leaves the brick one single, and the new slab goes above it into
        // the cell the lift left free.
        hold(slab, 2, StoneSlabBlock.Variant.QUARTZ.getMetadata());
        game.mouseClicked(0, 0, 1);
        assertSame(Blocks.STONE_SLAB, world.getBlockState(under).getBlock(), "another kind of slab stays single");
        assertSame(Blocks.STONE_SLAB, world.getBlockState(under.up()).getBlock(), "and the new one goes above");
    }

    @Test
    void slabFillsTheUpperSlabFromBelowAndTheSlabBesideTheClickedFace() {
        Main.start(dir, false);
        World world = GameClient.world;
        Player player = GameClient.player;
        Item red = Item.getItemFromBlock(Blocks.STONE_SLAB2);
        BlockPos high = new BlockPos(5, 6, 5), low = new BlockPos(8, 4, 5);
        world.setBlockState(high, Blocks.STONE_SLAB2.getStateFromMeta(8));
        world.setBlockState(low, Blocks.STONE_SLAB2.getStateFromMeta(0));
        ItemStack stack = new ItemStack(red, 3, 0);
        // Clicked on its DOWN face, the slab at high becomes a DOUBLE_STONE_SLAB2.
        assertTrue(red.onItemUse(stack, player, world, high, Direction.DOWN, 0.5F, 0.0F, 0.5F));
        assertSame(Blocks.DOUBLE_STONE_SLAB2, world.getBlockState(high).getBlock());

        // Clicking the EAST face of the cell west of low, with hitY 0.2, completes low, the slab
        // beside that face. Each join used one slab, so 3 becomes 1.
        assertTrue(red.onItemUse(stack, player, world, low.west(), Direction.EAST, 1.0F, 0.2F, 0.5F));
        assertSame(Blocks.DOUBLE_STONE_SLAB2, world.getBlockState(low).getBlock());
        assertEquals(1, stack.stackSize);

        BlockPos wall = new BlockPos(12, 4, 5);
        world.setBlockState(wall, Blocks.STONE.getDefaultState());
        // On the side of a full block, hitY 0.8 lies above half height, and the new slab goes into
        // wall.east().
        assertTrue(red.onItemUse(stack, player, world, wall, Direction.EAST, 1.0F, 0.8F, 0.5F));
        assertEquals(BlockSlab.Half.TOP, world.getBlockState(wall.east()).getValue(BlockSlab.halfProperty), "put on the upper half of a side");
    }
}
