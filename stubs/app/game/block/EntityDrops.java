// Stand-in for the game's drop helper: a stack dropped as an item entity at an entity's position or in
// a block; the number of a block state.
package app.game.block;

import app.game.util.EntityPosition;
import client.game.item.ItemStack;
import game.core.block.Block;
import game.core.block.state.BlockState;
import game.core.entity.item.EntityItem;
import game.core.util.BlockPos;
import game.core.world.World;

public class EntityDrops {
    public static void dropItem(World world, EntityPosition pos, ItemStack stack) {
        world.spawnEntityInWorld(new EntityItem(world, pos.x, pos.y, pos.z, stack));
    }

    public static void dropItem(World world, BlockPos pos, ItemStack stack) {
        world.spawnEntityInWorld(new EntityItem(world, pos.getX() + 0.5D, pos.getY() + 0.5D, pos.getZ() + 0.5D, stack));
    }

    public static int getStateId(BlockState state) {
        // Only the block's id is given here; the game's state number also holds the metadata,
        // shifted left by 12 bits.
        return Block.getIdFromBlock(state.getBlock());
    }
}
