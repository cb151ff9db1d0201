/*
 * Drives cocoa beans through placement, growth and dropping in a fresh client world. Beans used on
 * the east face of a log put a pod one block east, bone meal ages the pod, and removing the log
 * clears the pod and drops beans.
 */
package app.game.block;

import client.game.block.PlanksBlock;
import client.game.init.Blocks;
import client.game.item.ItemStack;
import client.main.Main;
import game.core.client.GameClient;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;
import __i.__s.__i.Items;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class CocoaTest {
    @TempDir
    File dir;

    @Test
    void beansPlantAPodOnAJungleLogThatGrowsWithBoneMealAndDropsWithoutItsLog() {
        Main.start(dir, false);
        World world = GameClient.world;
        BlockPos log = new BlockPos(2, 4, 2), pod = log.east();
        world.setBlockState(log, Blocks.LOG.getDefaultState());
        ItemStack beans = new ItemStack(Items.DYE, 4, 3);
        assertFalse(beans.onItemUse(GameClient.player, world, log, Direction.EAST, 1.0F, 0.5F, 0.5F), "not on an oak log");
        world.setBlockState(log, Blocks.LOG.getDefaultState().withProperty(PlanksBlock.VARIANT, PlanksBlock.WoodType.JUNGLE));
        // The yaw is set to an arbitrary angle so that the facing checked below cannot come from
        // the player's look.
        GameClient.player.rotationYaw = 40.0F;
        assertTrue(beans.onItemUse(GameClient.player, world, log, Direction.EAST, 1.0F, 0.5F, 0.5F));
        assertSame(Blocks.COCOA, world.getBlockState(pod).getBlock());
        assertEquals(Direction.WEST, world.getBlockState(pod).getValue(CocoaBlock.FACING), "faces its log, whatever the placer's look");
        // The fresh pod's selection box ends 0.3125 past the pod block's west edge on x.
        assertEquals(pod.getX() + 0.3125, Blocks.COCOA.getSelectedBoundingBox(world, pod).maxX, 1e-6);

        ItemStack boneMeal = new ItemStack(Items.DYE, 8, 15);
        // Makes at most eight tries and stops once age 2 is reached, so a use that fails to grow
        // the pod cannot loop forever.
        for (int i = 0; i < 8 && world.getBlockState(pod).getValue(CocoaBlock.AGE) < 2; i++) {
            boneMeal.onItemUse(GameClient.player, world, pod, Direction.UP, 0.5F, 0.5F, 0.5F);
        }
        assertEquals(2, world.getBlockState(pod).getValue(CocoaBlock.AGE));
        // Eight minus six means two uses were consumed, one for each age step from 0 to 2.
        assertEquals(6, boneMeal.stackSize);
        assertFalse(boneMeal.onItemUse(GameClient.player, world, pod, Direction.UP, 0.5F, 0.5F, 0.5F), "ripe");

        // The list is cleared first so that the count below holds only what the pod drops when its
        // log is removed.
        world.droppedItems.clear();
        world.setBlockToAir(log);
        assertTrue(world.isAirBlock(pod));
        assertEquals(3, world.droppedItems.size(), "three beans from a ripe pod");
        // The drops carry metadata 3, the same as the stack used to plant them.
        assertEquals(3, world.droppedItems.get(0).getMetadata());
    }
}
