/*
 * Puts a detector rail at the origin with two redstone wires running east, then spawns a
 * command-block minecart on it. The test checks the rail's powered property, the power along the
 * wire, strong power into the block below, and a comparator reading that comes from the cart's
 * success count. After the cart is moved away and ticks pass, everything returns to 0.
 */
package game.core.block;

import client.game.init.Blocks;
import client.main.Main;
import game.core.client.GameClient;
import game.core.entity.CommandBlockMinecart;
import game.core.util.BlockPos;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class DetectorRailTest {
    @TempDir
    File dir;

    private static void ticks(int n) {
        for (int i = 0; i < n; i++) {
            GameClient.getInstance().runTick();
        }
    }

    private static boolean powered(World world, BlockPos rail) {
        return world.getBlockState(rail).getValue(DetectorRailBlock.POWERED_PROPERTY);
    }

    @Test
    void aCartOnTheRailPowersItUntilItLeaves() {
        Main.start(dir, false);
        World world = GameClient.world;
        BlockPos rail = new BlockPos(0, 4, 0), wire = new BlockPos(1, 4, 0);
        world.setBlockState(rail, Blocks.DETECTOR_RAIL.getDefaultState());
        world.setBlockState(wire, Blocks.REDSTONE_WIRE.getDefaultState());
        world.setBlockState(wire.east(), Blocks.REDSTONE_WIRE.getDefaultState());
        // Ticks with no cart show the rail stays unpowered on its own.
        ticks(5);
        assertFalse(powered(world, rail));

        CommandBlockMinecart cart = new CommandBlockMinecart(world);
        // Success count 5 is what the comparator reading reports below.
        cart.getCommandBlockLogic().setSuccessCount(5);
        cart.setPosition(0.5, 4.0, 0.5);
        world.spawnEntityInWorld(cart);
        ticks(1);
        assertTrue(powered(world, rail));
        assertEquals(15, world.getBlockState(wire).getValue(WireBlock.power));
        // Power drops by one per wire block: 15 beside the rail, 14 one block further.
        assertEquals(14, world.getBlockState(wire.east()).getValue(WireBlock.power));
        assertEquals(15, world.getStrongPower(rail.down()), "strong power goes down into the block below");
        assertEquals(5, Blocks.DETECTOR_RAIL.getComparatorInputOverride(world, rail));

        ticks(40);
        assertTrue(powered(world, rail), "stays on while the cart is there");
        cart.setPosition(5.5, 4.0, 5.5);
        // Moved to (5.5, 4.0, 5.5), the cart is off the rail. After 25 ticks the rail, the wire
        // and the comparator reading are all off.
        ticks(25);
        assertFalse(powered(world, rail));
        assertEquals(0, world.getBlockState(wire).getValue(WireBlock.power));
        assertEquals(0, Blocks.DETECTOR_RAIL.getComparatorInputOverride(world, rail));
    }
}
