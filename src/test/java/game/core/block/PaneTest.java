/*
 * Checks how glass panes and iron bars join their neighbours and which collision boxes follow from
 * the joins. Joins are read through getActualState, which works them out from the blocks around,
 * not from stored metadata. Boxes come from the world's collision query over the block's unit
 * cell, so a test sees one box for a straight run, two for a lone cross and one shortened box for
 * a single join.
 */
package game.core.block;

import client.game.init.Blocks;
import client.main.Main;
import core.game.block.ConnectedFence;
import game.core.client.GameClient;
import game.core.block.state.BlockState;
import game.core.util.BlockPos;
import game.core.util.BoundingBox;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.util.List;

import static org.junit.jupiter.api.Assertions.*;

class PaneTest {
    @TempDir
    File dir;

    private static World start(File dir) {
        Main.start(dir, false);
        return GameClient.world;
    }

    /**
     * Asks the world for every collision box that meets the unit cube at pos, with no entity.
     */
    private static List<BoundingBox> boxes(World world, BlockPos pos) {
        return world.getCollidingBoundingBoxes(null, new BoundingBox(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1));
    }

    @Test
    void panesConnectToPanesGlassAndFullBlocksOnly() {
        World world = start(dir);
        world.setBlockState(new BlockPos(0, 4, 0), Blocks.STONE.getDefaultState());
        // A row along x at y 4 holds stone, pane, bars and glass; the wire south of the pane is a
        // neighbour it must not join.
        world.setBlockState(new BlockPos(1, 4, 0), Blocks.GLASS_PANE.getDefaultState());
        world.setBlockState(new BlockPos(2, 4, 0), Blocks.IRON_BARS.getDefaultState());
        world.setBlockState(new BlockPos(3, 4, 0), Blocks.GLASS.getDefaultState());
        world.setBlockState(new BlockPos(1, 4, 1), Blocks.REDSTONE_WIRE.getDefaultState());
        BlockState first = Blocks.GLASS_PANE.getActualState(world.getBlockState(new BlockPos(1, 4, 0)), world, new BlockPos(1, 4, 0));
        // The order is west, east, north, south: the pane joins the stone to its west and the bars
        // to its east, nothing else.
        assertEquals(List.of(true, true, false, false), List.of(first.getValue(ConnectedFence.WEST), first.getValue(ConnectedFence.EAST),
                first.getValue(ConnectedFence.NORTH), first.getValue(ConnectedFence.SOUTH)));
        BlockState second = Blocks.IRON_BARS.getActualState(world.getBlockState(new BlockPos(2, 4, 0)), world, new BlockPos(2, 4, 0));
        assertTrue(second.getValue(ConnectedFence.WEST) && second.getValue(ConnectedFence.EAST));
        // Metadata stays 0 with two joins, so joins come only from getActualState.
        assertEquals(0, Blocks.GLASS_PANE.getMetaFromState(first));

        // Joined west and east, the pane gives one box running the full 1.0 along x and 0.125
        // thick along z.
        List<BoundingBox> wall = boxes(world, new BlockPos(1, 4, 0));
        assertEquals(1, wall.size(), "one box along the joined arms");
        assertEquals(1.0, wall.get(0).maxX - wall.get(0).minX, 1e-6);
        assertEquals(0.125, wall.get(0).maxZ - wall.get(0).minZ, 1e-6);
    }

    @Test
    void aLonePaneIsACrossAndOneJoinIsAHalfArm() {
        World world = start(dir);
        world.setBlockState(new BlockPos(5, 4, 5), Blocks.GLASS_PANE.getDefaultState());
        // With no neighbour the pane gives two boxes, one along each axis.
        assertEquals(2, boxes(world, new BlockPos(5, 4, 5)).size());
        world.setBlockState(new BlockPos(5, 4, 4), Blocks.STONE.getDefaultState());
        // Stone at z 4 is the north neighbour, and the pane keeps one box from its north edge at z
        // 5.0 to its centre at z 5.5.
        List<BoundingBox> arm = boxes(world, new BlockPos(5, 4, 5));
        assertEquals(1, arm.size());
        assertEquals(5.0, arm.get(0).minZ, 1e-6);
        assertEquals(5.5, arm.get(0).maxZ, 1e-6);
    }
}
