/*
 * Tests the ender eye item both on end portal frames and thrown into the air. frame sets a frame
 * block at height 3 with a facing and an eye flag. The first test builds a ring of twelve frames
 * with two eyes missing, fills one by a click and the other by onItemUse, and expects the portal
 * to fill the 3 by 3 inside. The second test throws eyes upward, first with no stronghold position
 * recorded and then with one, and follows the thrown eye until it is gone.
 */
package game.common.item;

import __i.__s.__i.Items;
import client.game.init.Blocks;
import client.game.item.ItemStack;
import client.main.Main;
import game.common.entity.projectile.EnderEyeEntity;
import game.core.block.PortalFrameBlock;
import game.core.block.state.BlockState;
import game.core.client.GameClient;
import game.core.entity.item.EntityItem;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.util.Collections;

import static org.junit.jupiter.api.Assertions.*;

class EnderEyeTest {
    @TempDir
    File dir;

    /**
     * Puts the stack in the player's selected slot and returns it, so the test can watch its size
     * drop as eyes are used.
     */
    private static ItemStack holdEyes(int size) {
        ItemStack stack = new ItemStack(Items.enderEye, size, 0);
        GameClient.player.inventory.mainInventory[GameClient.player.inventory.currentItem] = stack;
        return stack;
    }

    private static long count(Class<?> type) {
        return GameClient.world.loadedEntityList.stream().filter(type::isInstance).count();
    }

    private static void frame(World world, int x, int z, Direction facing, boolean eye) {
        BlockState state = Blocks.END_PORTAL_FRAME.getDefaultState().withProperty(PortalFrameBlock.FACING, facing);
        world.setBlockState(new BlockPos(x, 3, z), state.withProperty(PortalFrameBlock.EYE, eye));
    }

    @Test
    void theTwelfthEyePutInTheFrameOpensThePortal() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        // Each pass sets one frame on each side: the row z 0 faces south, the row z 4 faces north,
        // the column x -2 faces east, and the column x 2 faces west. The two missing eyes are at
        // (0,3,0) where i is 0, and at (2,3,3) where i is 1.
        for (int i = -1; i <= 1; i++) {
            frame(world, i, 0, Direction.SOUTH, i != 0);
            frame(world, i, 4, Direction.NORTH, true);
            frame(world, -2, i + 2, Direction.EAST, true);
            frame(world, 2, i + 2, Direction.WEST, i != 1);
        }
        // Pitch 90 looks straight down. The click lands on the frame at (0,3,0), the one then
        // found filled.
        GameClient.player.rotationPitch = 90.0F;
        ItemStack eyes = holdEyes(3);
        game.mouseClicked(0, 0, 1);
        assertTrue(world.getBlockState(new BlockPos(0, 3, 0)).getValue(PortalFrameBlock.EYE));
        assertEquals(2, eyes.stackSize);
        // (0,3,2) lies inside the ring and is still grass because (2,3,3) has no eye yet.
        assertSame(Blocks.GRASS, world.getBlockState(new BlockPos(0, 3, 2)).getBlock(), "one frame still lacks its eye");
        // A frame holding an eye gives comparator output 15.
        assertEquals(15, Blocks.END_PORTAL_FRAME.getComparatorInputOverride(world, new BlockPos(0, 3, 0)));

        // The frame at (2,3,3) is set again without an eye. Calling onItemUse directly then fills
        // the twelfth eye, taking the stack from 2 to 1.
        frame(world, 2, 3, Direction.WEST, false);
        assertTrue(Items.enderEye.onItemUse(eyes, GameClient.player, world, new BlockPos(2, 3, 3), Direction.UP, 0.5F, 1.0F, 0.5F));
        // getAllInBox is inclusive, so this covers the 3 by 3 inside x -1..1, z 1..3.
        for (BlockPos pos : BlockPos.getAllInBox(new BlockPos(-1, 3, 1), new BlockPos(1, 3, 3))) {
            assertSame(Blocks.END_PORTAL, world.getBlockState(pos).getBlock());
        }
        // A frame that already holds an eye refuses the use, and the stack stays at 1.
        assertFalse(Items.enderEye.onItemUse(eyes, GameClient.player, world, new BlockPos(2, 3, 3), Direction.UP, 0.5F, 1.0F, 0.5F), "a full frame");
        assertEquals(1, eyes.stackSize);
    }

    @Test
    void anEyeThrownInTheAirFliesTowardsTheNearestStrongholdAndOnlyWhenThereIsOne() {
        GameClient game = Main.start(dir, false);
        World world = GameClient.world;
        // Pitch -90 looks straight up, so the click hits no block and the eye is thrown rather
        // than used on a block.
        GameClient.player.rotationPitch = -90.0F;
        ItemStack eyes = holdEyes(2);
        game.mouseClicked(0, 0, 1);
        assertEquals(0, count(EnderEyeEntity.class), "no stronghold");
        assertEquals(2, eyes.stackSize);

        // Recording a "Stronghold" position 200 blocks along x gives the thrown eye a target.
        world.structures.put("Stronghold", Collections.singletonList(new BlockPos(200, 10, 0)));
        game.mouseClicked(0, 0, 1);
        assertEquals(1, count(EnderEyeEntity.class));
        assertEquals(1, eyes.stackSize);
        EnderEyeEntity eye = (EnderEyeEntity) world.loadedEntityList.stream().filter(EnderEyeEntity.class::isInstance).findFirst().get();
        // After 81 ticks the eye has moved toward +x and upward and is no longer loaded. It has
        // either left one item entity or played a world event whose text starts with "2003@".
        for (int i = 0; i < 81; i++) {
            game.runTick();
        }
        assertTrue(eye.posX > 1.0D && eye.posY > 4.0D, "towards the stronghold, rising");
        assertEquals(0, count(EnderEyeEntity.class));
        assertTrue(count(EntityItem.class) == 1 || world.playedEvents.stream().anyMatch(e -> e.startsWith("2003@")), "dropped or broken");
    }
}
