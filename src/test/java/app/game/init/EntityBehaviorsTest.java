/*
 * Tests the dispense behaviours that the bootstrap registers, by loading a dispenser and powering
 * it. dispenser places one facing east and puts a stack in its first slot, and fire powers it
 * once. Each check then looks at the block east of it, the stack left in the slot and the world's
 * record of played events, written as id@x,y,z.
 */
package app.game.init;

import client.game.block.Dispenser;
import client.game.init.Blocks;
import client.game.item.ItemStack;
import client.game.tileentity.DispenserTileEntity;
import client.main.Main;
import game.core.client.GameClient;
import game.core.entity.item.EntityItem;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;
import __i.__s.__i.Items;
import __i.__s.__z.__ms.EntityArrow;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

/** The bootstrap's dispense behaviours, as the start's dispenser uses them. */
class EntityBehaviorsTest {
    @TempDir
    File dir;

    private static DispenserTileEntity dispenser(World world, BlockPos pos, ItemStack stack) {
        world.setBlockState(pos, Blocks.DISPENSER.getDefaultState().withProperty(Dispenser.FACING, Direction.EAST));
        DispenserTileEntity tile = (DispenserTileEntity) world.getTileEntity(pos);
        tile.setInventorySlotContents(0, stack);
        return tile;
    }

    /**
     * Powers the dispenser from a redstone block on top and ticks the world four times so the
     * dispense takes effect. It then removes the block so that the next call starts unpowered.
     */
    private static void fire(World world, BlockPos pos) {
        world.setBlockState(pos.up(), Blocks.REDSTONE_BLOCK.getDefaultState());
        for (int i = 0; i < 4; i++) {
            world.tick();
        }
        world.setBlockToAir(pos.up());
    }

    @Test
    void theBootstrapRegistersTheBehavioursThatTheDispenserUses() {
        Main.start(dir, false);
        // Main.start must already have run the bootstrap.
        assertTrue(EntityBehaviors.isInitialized());
        World world = GameClient.world;
        BlockPos pos = new BlockPos(5, 4, 5);

        DispenserTileEntity tile = dispenser(world, pos, new ItemStack(Items.arrow, 2));
        fire(world, pos);
        EntityArrow arrow = (EntityArrow) world.loadedEntityList.stream().filter(e -> e instanceof EntityArrow).findFirst().orElseThrow();
        assertEquals(1, arrow.canBePickedUp);
        // One of the two arrows was used.
        assertEquals(1, tile.getStackInSlot(0).stackSize);
        assertTrue(world.playedEvents.contains("1002@5,4,5"), "the projectile click");

        tile.setInventorySlotContents(0, new ItemStack(Items.waterBucket));
        fire(world, pos);
        // The water goes into the block the dispenser faces, east of it.
        assertSame(Blocks.FLOWING_WATER, world.getBlockState(pos.east()).getBlock());
        assertSame(Items.bucket, tile.getStackInSlot(0).getItem(), "the bucket is emptied in place");
        // Firing again with the emptied bucket in the slot picks the water back up.
        fire(world, pos);
        assertTrue(world.isAirBlock(pos.east()), "the empty bucket takes the placed water back");
        assertSame(Items.waterBucket, tile.getStackInSlot(0).getItem());

        tile.setInventorySlotContents(0, new ItemStack(Items.stick));
        fire(world, pos);
        assertTrue(world.loadedEntityList.stream().anyMatch(e -> e instanceof EntityItem && ((EntityItem) e).getEntityItem().getItem() == Items.stick),
                "an item without a behaviour is thrown out");
        assertTrue(world.playedEvents.contains("1000@5,4,5") && world.playedEvents.contains("2000@5,4,5"), "the default behaviour (Emitter): click and smoke");
    }
}
