/*
 * Covers several placed blocks one at a time in a started game with world seed 3: sugar cane
 * growth, the barrier, the end portal frame, glass face culling, the extra block's item and the
 * flagged block's handling of redstone power. Blocks are set straight into the world. Block
 * methods such as updateTick, onBlockPlaced and shouldSideBeRendered are called directly where a
 * test needs exactly one step, rather than waiting on ticks.
 */
package game.core.block;

import client.game.init.Blocks;
import client.main.Main;
import game.core.block.state.BlockState;
import game.core.client.GameClient;
import game.core.util.BlockPos;
import game.core.util.BoundingBox;
import game.core.util.Direction;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class PlacedBlocksTest {
    @TempDir
    File dir;

    private static World start(File dir) {
        Main.start(dir, false);
        // Seeds the world's random before any test code runs, so random ticks repeat between runs.
        GameClient.world.rand.setSeed(3L);
        return GameClient.world;
    }

    /**
     * The unit cube of pos, used to count collision boxes inside one block's cell.
     */
    private static BoundingBox cell(BlockPos pos) {
        return new BoundingBox(pos.getX(), pos.getY(), pos.getZ(), pos.getX() + 1, pos.getY() + 1, pos.getZ() + 1);
    }

    @Test
    void sugarCaneGrowsUpwardToThreeHigh() {
        World world = start(dir);
        // The cane goes in at y 4, on the grass at y 3.
        world.setBlockState(new BlockPos(0, 4, 0), Blocks.REEDS.getDefaultState());
        // 150000 ticks give random ticks time to grow the cane fully. Afterwards y 5 and 6 hold
        // cane and y 7 stays air, so it stops at three blocks counting the base.
        for (int i = 0; i < 150000; i++) {
            GameClient.getInstance().runTick();
        }
        assertSame(Blocks.REEDS, world.getBlockState(new BlockPos(0, 5, 0)).getBlock());
        assertSame(Blocks.REEDS, world.getBlockState(new BlockPos(0, 6, 0)).getBlock());
        assertTrue(world.isAirBlock(new BlockPos(0, 7, 0)));
        assertSame(Blocks.GRASS, world.getBlockState(new BlockPos(0, 3, 0)).getBlock(), "its support stays");
    }

    @Test
    void fullGrownSugarCaneLeavesTheBlockAboveIt() {
        World world = start(dir);
        BlockPos pos = new BlockPos(0, 4, 0);
        // AGE is set to 15 with stone right above, then one direct updateTick runs, and the stone
        // is not replaced by new cane.
        world.setBlockState(pos, Blocks.REEDS.getDefaultState().withProperty(RedstoneWire.AGE, 15));
        world.setBlockState(pos.up(), Blocks.STONE.getDefaultState());
        Blocks.REEDS.updateTick(world, pos, world.getBlockState(pos), world.rand);
        assertSame(Blocks.STONE, world.getBlockState(pos.up()).getBlock());
    }

    @Test
    void barrierStopsEntitiesAndStandsExplosions() {
        World world = start(dir);
        BlockPos pos = new BlockPos(2, 4, 2);
        world.setBlockState(pos, Blocks.BARRIER.getDefaultState());
        // The barrier gives one collision box in its cell.
        assertEquals(1, world.getCollidingBoundingBoxes(null, cell(pos)).size());
        // Resistance must beat a million times stone's plus a million, so the check holds even if
        // stone's were zero.
        assertTrue(Blocks.BARRIER.getExplosionResistance() > 1000000F * Blocks.STONE.getExplosionResistance() + 1000000F);
        // isNormalCube is false even though the barrier blocks movement.
        assertFalse(Blocks.BARRIER.isNormalCube());
    }

    @Test
    void portalFrameFacesItsPlacerAndTakesAnEye() {
        World world = start(dir);
        BlockPos pos = new BlockPos(4, 4, 4);
        // Yaw 180 is set before onBlockPlaced, and the state it returns faces SOUTH.
        GameClient.player.rotationYaw = 180.0F;
        BlockState placed = Blocks.END_PORTAL_FRAME.onBlockPlaced(world, pos, Direction.UP, 0.5F, 1.0F, 0.5F, 0, GameClient.player);
        world.setBlockState(pos, placed);
        assertEquals(Direction.SOUTH, placed.getValue(PortalFrameBlock.FACING));
        // Without an eye the comparator reads 0 and the frame has one box; with EYE set it reads
        // 15 and has two.
        assertEquals(0, Blocks.END_PORTAL_FRAME.getComparatorInputOverride(world, pos));
        assertEquals(1, world.getCollidingBoundingBoxes(null, cell(pos)).size());
        world.setBlockState(pos, placed.withProperty(PortalFrameBlock.EYE, true));
        assertEquals(15, Blocks.END_PORTAL_FRAME.getComparatorInputOverride(world, pos));
        assertEquals(2, world.getCollidingBoundingBoxes(null, cell(pos)).size());
        // Meta 6 round-trips, and the frame drops no item, since getItemDropped returns null.
        assertEquals(6, Blocks.END_PORTAL_FRAME.getMetaFromState(Blocks.END_PORTAL_FRAME.getStateFromMeta(6)));
        assertNull(Blocks.END_PORTAL_FRAME.getItemDropped(placed, world.rand, 0));
    }

    @Test
    void glassHidesFacesBetweenGlassOfOneKind() {
        World world = start(dir);
        BlockPos glass = new BlockPos(6, 4, 6), east = glass.east();
        world.setBlockState(glass, Blocks.GLASS.getDefaultState());
        world.setBlockState(east, Blocks.GLASS.getDefaultState());
        // The position passed is the cell the face looks into: a GLASS face toward GLASS is
        // hidden, and one toward STAINED_GLASS or air is shown.
        assertFalse(Blocks.GLASS.shouldSideBeRendered(world, east, Direction.EAST));
        world.setBlockState(east, Blocks.STAINED_GLASS.getDefaultState());
        assertTrue(Blocks.GLASS.shouldSideBeRendered(world, east, Direction.EAST));
        assertTrue(Blocks.GLASS.shouldSideBeRendered(world, glass.up(), Direction.UP));
    }

    @Test
    void extraBlockDropsAndPicksItsItem() {
        World world = start(dir);
        BlockPos pos = new BlockPos(8, 4, 8);
        world.setBlockState(pos, Blocks.EXTRA_BLOCK.getDefaultState());
        // Both the drop and the pick-block item are Items.EXTRA_ITEM.
        assertSame(game.core.registry.Items.EXTRA_ITEM, Blocks.EXTRA_BLOCK.getItemDropped(world.getBlockState(pos), world.rand, 0));
        assertSame(game.core.registry.Items.EXTRA_ITEM, world.getBlockState(pos).getBlock().getPickBlock(world, pos));
    }

    @Test
    void flaggedBlockPassesOnThePowerOfDustThatPointsIntoIt() {
        World world = start(dir);
        // Two rows, at z 0 and z 5, are alike except that FLAGGED_BLOCK or GLASS follows the wire
        // at x 12.
        world.setBlockState(new BlockPos(10, 4, 0), Blocks.REDSTONE_BLOCK.getDefaultState());
        world.setBlockState(new BlockPos(11, 4, 0), Blocks.REDSTONE_WIRE.getDefaultState());
        world.setBlockState(new BlockPos(12, 4, 0), Blocks.FLAGGED_BLOCK.getDefaultState());
        world.setBlockState(new BlockPos(10, 4, 5), Blocks.REDSTONE_BLOCK.getDefaultState());
        world.setBlockState(new BlockPos(11, 4, 5), Blocks.REDSTONE_WIRE.getDefaultState());
        world.setBlockState(new BlockPos(12, 4, 5), Blocks.GLASS.getDefaultState());
        // One client tick lets each wire take power from its redstone block; the cell past the
        // flagged block then reads 15, and the cell past the glass reads 0.
        GameClient.getInstance().runTick();
        assertEquals(15, world.getIndirectPower(new BlockPos(13, 4, 0)));
        assertEquals(0, world.getIndirectPower(new BlockPos(13, 4, 5)), "glass passes nothing on");
    }
}
