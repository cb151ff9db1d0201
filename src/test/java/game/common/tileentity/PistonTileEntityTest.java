/*
 * Powers an east-facing piston by placing a redstone block west of it, then follows the stone it
 * pushes. The stone's destination, two blocks east, becomes a piston extension whose tile entity
 * carries the stone's state, facing and extending flag. Progress rises by half a step per tick,
 * and the moving stone pushes an entity standing in its way. After three ticks the stone is placed
 * and the tile entity is gone and invalid. NBT saved mid-move is then read into a new tile entity
 * and gives back the same state.
 */
package game.common.tileentity;

import client.game.block.BlockPistonBase;
import client.game.init.Blocks;
import client.main.Main;
import game.core.client.GameClient;
import game.core.entity.Entity;
import game.core.nbt.CompoundTag;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class PistonTileEntityTest {
    @TempDir
    File dir;

    @Test
    void thePushedBlockTravelsInTheMovingPistonsTileEntityAndPushesWhatIsInItsWay() {
        Main.start(dir, false);
        World world = GameClient.world;
        BlockPos piston = new BlockPos(0, 4, 0);
        world.setBlockState(piston, Blocks.PISTON.getDefaultState().withProperty(BlockPistonBase.FACING, Direction.EAST));
        world.setBlockState(piston.east(), Blocks.STONE.getDefaultState());
        Entity walker = new Entity(world);
        world.spawnEntityInWorld(walker);
        // x 2.5 is inside the destination block at x 2, so the moving stone meets the walker.
        walker.setPosition(2.5, 4.0, 0.5);
        // The power goes in last, after the walker is placed, and the push has already begun when
        // this call returns.
        world.setBlockState(piston.west(), Blocks.REDSTONE_BLOCK.getDefaultState());

        BlockPos to = piston.east().east();
        assertSame(Blocks.PISTON_EXTENSION, world.getBlockState(to).getBlock());
        PistonTileEntity moving = (PistonTileEntity) world.getTileEntity(to);
        assertSame(Blocks.STONE, moving.getPistonState().getBlock());
        // At progress 0 the offset is -1: one block back toward the piston, where the stone stood
        // at x 1.
        assertEquals(-1.0F, moving.getOffsetX(0.0F), 1e-6, "starts where the stone stood");
        CompoundTag saved = new CompoundTag();
        // Saved while the block is still moving, to be read back at the end of the test.
        moving.writeToNBT(saved);

        world.tick();
        // One world tick brings progress from 0 to 0.5.
        assertEquals(0.5F, moving.getProgress(1.0F), 1e-6);
        assertTrue(walker.posX > 2.5, "the stone pushes the walker on");
        world.tick();
        world.tick();
        assertSame(Blocks.STONE, world.getBlockState(to).getBlock());
        // Once the stone is placed, the tile entity leaves the world and the one held here is
        // marked invalid.
        assertNull(world.getTileEntity(to));
        assertTrue(moving.isInvalid());

        PistonTileEntity loaded = new PistonTileEntity();
        loaded.readFromNBT(saved);
        assertSame(Blocks.STONE, loaded.getPistonState().getBlock());
        assertEquals(Direction.EAST, loaded.getFacing());
        assertTrue(loaded.isExtending());
    }
}
