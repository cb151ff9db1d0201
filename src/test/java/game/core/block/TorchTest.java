/*
 * Places torches from an item stack on the side of a wall and on a floor. It checks their facing,
 * their meta, and a hit box that stands off centre. A wall torch must drop when its support goes,
 * while the floor torch stays. Both placements use one stack of two, so it ends empty.
 */
package game.core.block;

import client.game.block.TorchBlock;
import client.game.init.Blocks;
import client.game.item.Item;
import client.game.item.ItemStack;
import client.main.Main;
import game.core.client.GameClient;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.util.Vec3;
import game.core.world.World;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;

import static org.junit.jupiter.api.Assertions.*;

class TorchTest {
    @TempDir
    File dir;

    @Test
    void aTorchHangsOnTheClickedWallAndFallsWhenTheWallGoes() {
        Main.start(dir, false);
        World world = GameClient.world;
        BlockPos wall = new BlockPos(3, 4, 3), torch = wall.east(), floor = new BlockPos(-3, 4, -3);
        world.setBlockState(wall, Blocks.STONE.getDefaultState());
        ItemStack torches = new ItemStack(Item.getItemFromBlock(Blocks.TORCH), 2);
        // Clicking the wall's east face puts the torch in the cell east of the wall, facing east,
        // which is stored as meta 1.
        assertTrue(torches.onItemUse(GameClient.player, world, wall, Direction.EAST, 1.0F, 0.5F, 0.5F));
        assertSame(Blocks.TORCH, world.getBlockState(torch).getBlock());
        assertEquals(Direction.EAST, world.getBlockState(torch).getValue(TorchBlock.facingProperty));
        assertEquals(1, Blocks.TORCH.getMetaFromState(world.getBlockState(torch)));
        // The torch cell runs from x 4 to x 5. A ray along x at y 4.5 from 4.5 to 3.0 hits the
        // torch near the wall, while a ray along z at x 4.9 misses it.
        assertNotNull(Blocks.TORCH.getCollisionBox(world, torch, new Vec3(4.5, 4.5, 3.5), new Vec3(3.0, 4.5, 3.5)), "the hanging torch stands by the wall");
        assertNull(Blocks.TORCH.getCollisionBox(world, torch, new Vec3(4.9, 4.5, 3.5), new Vec3(4.9, 4.5, 2.0)), "and not in the middle of its cell");

        // The floor torch is placed by clicking the top face of the block below floor.
        torches.onItemUse(GameClient.player, world, floor.down(), Direction.UP, 0.5F, 1.0F, 0.5F);
        assertEquals(Direction.UP, world.getBlockState(floor).getValue(TorchBlock.facingProperty));

        world.setBlockToAir(wall);
        assertTrue(world.isAirBlock(torch), "without its wall the torch drops");
        assertSame(Blocks.TORCH, world.getBlockState(floor).getBlock());
        assertEquals(0, torches.stackSize);
    }
}
