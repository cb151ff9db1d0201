/*
 * Tests how a fence joins its neighbours and blocks movement. The fence at (1,4,0) has a fence
 * gate to the west, a spruce fence to the east, a nether brick fence at +z and a pumpkin at -z.
 * getActualState reads the four sides from the world. A plain Entity is then moved with
 * moveEntity, once against the nether brick fence's post and once, 1.2 above the fence's base,
 * against the fence's arm.
 */
package game.core.block;

import client.game.init.Blocks;
import client.main.Main;
import game.core.block.state.BlockState;
import game.core.client.GameClient;
import game.core.entity.Entity;
import game.core.util.BlockPos;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class FenceTest {
    @TempDir
    File dir;

    @Test
    void fencesJoinLikeFencesGatesAndSolidBlocksAndStandTooHighToJumpOver() {
        Main.start(dir, false);
        World world = GameClient.world;
        BlockPos fence = new BlockPos(1, 4, 0);
        world.setBlockState(new BlockPos(0, 4, 0), Blocks.FENCE_GATE.getDefaultState());
        world.setBlockState(fence, Blocks.FENCE.getDefaultState());
        world.setBlockState(new BlockPos(2, 4, 0), Blocks.SPRUCE_FENCE.getDefaultState());
        world.setBlockState(new BlockPos(1, 4, 1), Blocks.NETHER_BRICK_FENCE.getDefaultState());
        world.setBlockState(new BlockPos(1, 4, -1), Blocks.PUMPKIN.getDefaultState());
        BlockState joined = Blocks.FENCE.getActualState(world.getBlockState(fence), world, fence);
        // The gate and the spruce fence both join.
        assertTrue(joined.getValue(PaneBlock.WEST) && joined.getValue(PaneBlock.EAST));
        assertFalse(joined.getValue(PaneBlock.SOUTH), "a fence of another material");
        assertFalse(joined.getValue(PaneBlock.NORTH), "a pumpkin");
        world.setBlockState(new BlockPos(1, 4, -1), Blocks.STONE.getDefaultState());
        // Replacing the pumpkin with stone makes the north side join.
        assertTrue(Blocks.FENCE.getActualState(world.getBlockState(fence), world, fence).getValue(PaneBlock.NORTH));

        Entity walker = new Entity(world);
        walker.setPosition(1.5, 4.0, 2.5);
        walker.moveEntity(0.0, 0.0, -2.0);
        // Both stopping points sit 0.3 short of a face. Here 1.925 − 0.3 = 1.625, five-eighths
        // into the post's block at z 1. At the second stop, −0.3 lies 0.3 short of the block edge
        // at z 0.
        assertEquals(1.925, walker.posZ, 1e-6, "stopped by the nether brick fence's post");
        // y 5.2 is 1.2 above the fence's base at 4, still below a 1.5 height, so the walker cannot
        // pass over.
        walker.setPosition(1.5, 5.2, -0.5);
        walker.moveEntity(0.0, 0.0, 1.0);
        assertEquals(-0.3, walker.posZ, 1e-6, "the arm is 1.5 high");
    }
}
