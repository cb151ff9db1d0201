/*
 * Checks piston pushing, pulling and limits in a started game. Pistons are set straight into the
 * world at x 0 facing east, or put down by a simulated right-click. They are powered by placing a
 * redstone block beside them and unpowered by removing it. After each change settle runs world
 * ticks so moving blocks come to rest before any cell is read, and at reads a cell's block type,
 * at y 4 unless given.
 */
package game.core.block;

import client.game.block.BlockPistonBase;
import client.game.init.Blocks;
import client.game.item.Item;
import client.game.item.ItemStack;
import client.main.Main;
import game.core.client.GameClient;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class PistonTest {
    @TempDir
    File dir;

    private static World start(File dir) {
        Main.start(dir, false);
        return GameClient.world;
    }

    /**
     * Reads the block at y 4, the layer most of these tests build on.
     */
    private static Block at(World world, int x, int z) {
        return at(world, x, 4, z);
    }

    private static Block at(World world, int x, int y, int z) {
        return world.getBlockState(new BlockPos(x, y, z)).getBlock();
    }

    /** The moved blocks land after three ticks. */
    private static void settle(World world) {
        for (int i = 0; i < 3; i++) {
            world.tick();
        }
    }

    private static void piston(World world, Block piston, int y, int z) {
        // Always at x 0 facing EAST, so every push runs toward +x.
        world.setBlockState(new BlockPos(0, y, z), piston.getDefaultState().withProperty(BlockPistonBase.FACING, Direction.EAST));
    }

    @Test
    void aPistonThatThePlayerPutsDownFacesThePlayerAndPushesThatWay() {
        World world = start(dir);
        // The player stands four blocks east of the stone at x 0 with yaw 90 and level pitch, and
        // y is the block at eye height. The click reaches the stone's east face, so the piston
        // lands at (1,y,0).
        GameClient.player.setPosition(4.5, GameClient.player.posY, 0.5);
        GameClient.player.rotationYaw = 90.0F;
        GameClient.player.rotationPitch = 0.0F;
        int y = (int) Math.floor(GameClient.player.posY + GameClient.player.getEyeHeight());
        world.setBlockState(new BlockPos(0, y, 0), Blocks.STONE.getDefaultState());
        GameClient.player.inventory.mainInventory[GameClient.player.inventory.currentItem] = new ItemStack(Item.getItemFromBlock(Blocks.PISTON));
        GameClient.getInstance().mouseClicked(0, 0, 1);
        // The placed piston faces EAST, toward the player who put it down.
        assertEquals(Direction.EAST, world.getBlockState(new BlockPos(1, y, 0)).getValue(BlockPistonBase.FACING));
        world.setBlockState(new BlockPos(2, y, 0), Blocks.DIRT.getDefaultState());
        // A redstone block on top of the piston powers it, and the dirt at x 2 moves to x 3.
        world.setBlockState(new BlockPos(1, y + 1, 0), Blocks.REDSTONE_BLOCK.getDefaultState());
        settle(world);
        assertSame(Blocks.DIRT, at(world, 3, y, 0));
    }

    @Test
    void poweredPistonPushesAndBreaksAndStickyOnePullsBack() {
        World world = start(dir);
        piston(world, Blocks.PISTON, 4, 0);
        // Stone, dirt and a torch lie in a row in front of the piston, with the power at x -1
        // behind it.
        world.setBlockState(new BlockPos(1, 4, 0), Blocks.STONE.getDefaultState());
        world.setBlockState(new BlockPos(2, 4, 0), Blocks.DIRT.getDefaultState());
        world.setBlockState(new BlockPos(3, 4, 0), Blocks.TORCH.getDefaultState());
        world.setBlockState(new BlockPos(-1, 4, 0), Blocks.REDSTONE_BLOCK.getDefaultState());
        settle(world);
        // Head at x 1, stone at 2, dirt at 3: the row moves one east and the dirt takes the
        // torch's cell.
        assertSame(Blocks.PISTON_HEAD, at(world, 1, 0));
        assertSame(Blocks.STONE, at(world, 2, 0));
        assertSame(Blocks.DIRT, at(world, 3, 0));
        world.setBlockToAir(new BlockPos(-1, 4, 0));
        settle(world);
        assertTrue(world.isAirBlock(new BlockPos(1, 4, 0)), "head drawn back");
        assertSame(Blocks.STONE, at(world, 2, 0), "a plain piston leaves the block");

        // The sticky piston sits at (0,8,2) with slime in front and cobblestone just south of the
        // slime; power comes from the north at (0,8,1).
        piston(world, Blocks.STICKY_PISTON, 8, 2);
        world.setBlockState(new BlockPos(1, 8, 2), Blocks.SLIME.getDefaultState());
        world.setBlockState(new BlockPos(1, 8, 3), Blocks.COBBLESTONE.getDefaultState());
        world.setBlockState(new BlockPos(0, 8, 1), Blocks.REDSTONE_BLOCK.getDefaultState());
        settle(world);
        // The slime and the cobblestone beside it both move one east to x 2, and both come back to
        // x 1 when the power goes.
        assertSame(Blocks.SLIME, at(world, 2, 8, 2));
        assertSame(Blocks.COBBLESTONE, at(world, 2, 8, 3), "slime carries the block beside it");
        world.setBlockToAir(new BlockPos(0, 8, 1));
        settle(world);
        assertSame(Blocks.SLIME, at(world, 1, 8, 2), "sticky piston pulls back");
        assertSame(Blocks.COBBLESTONE, at(world, 1, 8, 3));
    }

    @Test
    void obsidianAndLongRowsStopThePush() {
        World world = start(dir);
        // Two pistons, at z 5 and z 7, share one redstone block between them at z 6.
        piston(world, Blocks.PISTON, 4, 5);
        world.setBlockState(new BlockPos(1, 4, 5), Blocks.STONE.getDefaultState());
        world.setBlockState(new BlockPos(2, 4, 5), Blocks.OBSIDIAN.getDefaultState());
        piston(world, Blocks.PISTON, 4, 7);
        // Thirteen stones at x 1 to 13 stand in front of the second piston.
        for (int x = 1; x <= 13; x++) {
            world.setBlockState(new BlockPos(x, 4, 7), Blocks.STONE.getDefaultState());
        }
        world.setBlockState(new BlockPos(0, 4, 6), Blocks.REDSTONE_BLOCK.getDefaultState());
        settle(world);
        // The obsidian behind the stone keeps the first piston from extending at all.
        assertSame(Blocks.STONE, at(world, 1, 5));
        assertFalse(world.getBlockState(new BlockPos(0, 4, 5)).getValue(BlockPistonBase.EXTENDED));
        assertSame(Blocks.STONE, at(world, 1, 7), "thirteen blocks are too many");
        // Removing the stone at x 13 leaves twelve. Power is taken off and put back with a settle
        // after each, and the row at x 1 to 12 moves to x 2 to 13.
        world.setBlockToAir(new BlockPos(13, 4, 7));
        world.setBlockToAir(new BlockPos(0, 4, 6));
        settle(world);
        world.setBlockState(new BlockPos(0, 4, 6), Blocks.REDSTONE_BLOCK.getDefaultState());
        settle(world);
        assertSame(Blocks.STONE, at(world, 13, 7), "twelve move");
    }
}
