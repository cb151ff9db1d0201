/*
 * Strings a tripwire between two hooks on stone walls and checks arming, tripping and cutting. A
 * gap in the wire must keep the hooks unattached, and filling it must attach both hooks and the
 * wire. An entity walking through the wire must power the wire, both hooks and the block a hook
 * hangs on. The wire must release a few ticks after the entity leaves, and cutting an armed wire
 * must trip its hook before the line is dropped. Block updates run inside setBlockState, while the
 * release after the walker leaves needs explicit world ticks.
 */
package client.game.block;

import client.game.init.Blocks;
import client.game.item.Item;
import client.game.item.ItemStack;
import client.main.Main;
import game.core.client.GameClient;
import game.core.entity.Entity;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class TripWireTest {
    @TempDir
    File dir;

    @Test
    void anEntityOnTheWireBetweenTwoHooksPowersThemUntilItLeaves() {
        Main.start(dir, false);
        World world = GameClient.world;
        // The hooks go four blocks apart on the z axis, so the wire needs cells z 1, 2 and 3.
        BlockPos north = new BlockPos(0, 4, 0), south = new BlockPos(0, 4, 4);
        world.setBlockState(north.north(), Blocks.STONE.getDefaultState());
        world.setBlockState(south.south(), Blocks.STONE.getDefaultState());
        ItemStack hooks = new ItemStack(Item.getItemFromBlock(Blocks.TRIPWIRE_HOOK), 2);
        // Clicking the south face of the stone at z -1 puts the first hook at z 0, facing south
        // toward the line; the stack of 2 covers both hooks.
        hooks.onItemUse(GameClient.player, world, north.north(), Direction.SOUTH, 0.5F, 0.5F, 1.0F);
        // Clicking the north face of the stone at z 5 puts the second hook at z 4, facing north.
        hooks.onItemUse(GameClient.player, world, south.south(), Direction.NORTH, 0.5F, 0.5F, 0.0F);
        assertEquals(Direction.SOUTH, world.getBlockState(north).getValue(BlockTripWireHook.FACING));
        world.setBlockState(new BlockPos(0, 4, 1), Blocks.TRIPWIRE.getDefaultState());
        world.setBlockState(new BlockPos(0, 4, 3), Blocks.TRIPWIRE.getDefaultState());
        assertFalse(world.getBlockState(north).getValue(BlockTripWireHook.ATTACHED), "a gap in the line");
        // Filling the middle cell completes the line, and only then do the hooks become ATTACHED.
        world.setBlockState(new BlockPos(0, 4, 2), Blocks.TRIPWIRE.getDefaultState());
        assertTrue(world.getBlockState(north).getValue(BlockTripWireHook.ATTACHED));
        assertTrue(world.getBlockState(south).getValue(BlockTripWireHook.ATTACHED));
        assertTrue(world.getBlockState(new BlockPos(0, 4, 2)).getValue(TripWire.ATTACHED));
        assertFalse(world.getBlockState(new BlockPos(0, 4, 2)).getValue(TripWire.SUSPENDED), "on the ground");
        // NORTH is a connection that getActualState works out from the neighbours, not a stored
        // one, so the test asks for the actual state of the wire next to the north hook.
        assertTrue(Blocks.TRIPWIRE.getActualState(world.getBlockState(new BlockPos(0, 4, 1)), world, new BlockPos(0, 4, 1)).getValue(TripWire.NORTH), "joined to the hook");
        // Checks the cell beyond the north hook's stone, to show that nothing is powered before
        // anything steps on the wire.
        assertFalse(world.isBlockPowered(north.north().north()));

        Entity walker = new Entity(world);
        world.spawnEntityInWorld(walker);
        walker.setPosition(2.5, 4.0, 2.5);
        // The walker goes from x 2.5 to x 0.5, which puts its box into the block column at x 0
        // where the wire lies.
        walker.moveEntity(-2.0, 0.0, 0.0);
        assertEquals(0.5, walker.posX, 1e-6, "the wire does not stop it");
        assertTrue(world.getBlockState(new BlockPos(0, 4, 2)).getValue(TripWire.POWERED));
        assertTrue(world.getBlockState(north).getValue(BlockTripWireHook.POWERED));
        assertTrue(world.getBlockState(south).getValue(BlockTripWireHook.POWERED));
        // 15 is the strong power the hook gives the stone at z -1 that it hangs on.
        assertEquals(15, world.getStrongPower(north.north()), "the hook powers the block it hangs on");

        walker.setPosition(5.5, 4.0, 2.5);
        // Once the walker is moved away, the wire stays powered until world ticks check it again;
        // 12 ticks are enough for it and the hook to turn off.
        for (int i = 0; i < 12; i++) {
            world.tick();
        }
        assertFalse(world.getBlockState(new BlockPos(0, 4, 2)).getValue(TripWire.POWERED));
        assertFalse(world.getBlockState(north).getValue(BlockTripWireHook.POWERED));

        // The wire is unpowered but still attached here, so removing its middle cell counts as
        // cutting an armed line.
        world.setBlockToAir(new BlockPos(0, 4, 2));
        assertTrue(world.getBlockState(south).getValue(BlockTripWireHook.POWERED), "cutting an armed wire trips it");
        // After the trip, more ticks let the hook give up the broken line, and it ends unattached.
        for (int i = 0; i < 12; i++) {
            world.tick();
        }
        assertFalse(world.getBlockState(south).getValue(BlockTripWireHook.ATTACHED), "then the line is cut");
    }
}
