/*
 * Checks red sandstone slabs in a freshly started world. A single slab's meta picks its half, and
 * that half shows in its collision box. A double slab fills its whole cell, and the double block
 * drops and lists only the single slab item. Every check places blocks through the world and then
 * reads their states or boxes back.
 */
package game.core.block;

import client.game.block.BlockSlab;
import client.game.init.Blocks;
import client.game.item.Item;
import client.game.item.ItemStack;
import client.main.Main;
import game.core.block.state.BlockState;
import game.core.client.GameClient;
import game.core.util.BlockPos;
import game.core.util.BoundingBox;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class SlabTest {
    @TempDir
    File dir;

    /**
     * Asks the world for colliding boxes inside the unit cube at pos and takes the first one, so
     * it throws if the cell has no box; every caller places a block there first.
     */
    private static BoundingBox box(World world, BlockPos pos) {
        return world.getCollidingBoundingBoxes(null, new BoundingBox(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1)).get(0);
    }

    @Test
    void redSandstoneSlabsKeepTheirHalfThroughMetaAndDropTheSingleSlab() {
        Main.start(dir, false);
        World world = GameClient.world;
        BlockPos low = new BlockPos(0, 4, 0), high = new BlockPos(1, 4, 0), full = new BlockPos(2, 4, 0);
        world.setBlockState(low, Blocks.STONE_SLAB2.getStateFromMeta(0));
        world.setBlockState(high, Blocks.STONE_SLAB2.getStateFromMeta(8));
        world.setBlockState(full, Blocks.DOUBLE_STONE_SLAB2.getStateFromMeta(8));
        // The blocks sit at y 4, so a bottom slab spans 4 to 4.5 and a top slab spans 4.5 to 5.
        assertEquals(4.5, box(world, low).maxY, 1e-6);
        assertEquals(4.5, box(world, high).minY, 1e-6);
        assertEquals(1.0, box(world, full).maxY - box(world, full).minY, 1e-6);
        BlockState top = world.getBlockState(high);
        assertEquals(BlockSlab.Half.TOP, top.getValue(BlockSlab.halfProperty));
        assertEquals(8, Blocks.STONE_SLAB2.getMetaFromState(top));
        assertEquals(8, Blocks.DOUBLE_STONE_SLAB2.getMetaFromState(world.getBlockState(full)));
        // The double slab placed with meta 8 must read back with the seamless flag set, using the
        // same meta value that gives the top half on a single slab.
        assertTrue(world.getBlockState(full).getValue(BlockRedSandstone.seamlessProperty));

        Item single = Item.getItemFromBlock(Blocks.STONE_SLAB2);
        assertSame(single, Blocks.DOUBLE_STONE_SLAB2.getItemDropped(world.getBlockState(full), world.rand, 0));
        List<ItemStack> listed = new ArrayList<>();
        Blocks.STONE_SLAB2.getSubBlocks(single, Blocks.STONE_SLAB2.getCreativeTab(), listed);
        Blocks.DOUBLE_STONE_SLAB2.getSubBlocks(Item.getItemFromBlock(Blocks.DOUBLE_STONE_SLAB2), Blocks.DOUBLE_STONE_SLAB2.getCreativeTab(), listed);
        // Both blocks' sub-blocks go into one list, so a size of one means the double slab adds no
        // entry of its own.
        assertEquals(1, listed.size());
    }
}
