// Stand-in for the game's item form of a block: used on a block face, it places its block in the
// space beside that face (or in the clicked block when that one is replaceable) and uses one up,
// where the block's own placement rule allows it and no entity's box is in the way.
package game.common.item;

import client.game.creativetab.ItemGroup;
import client.game.item.Item;
import client.game.item.ItemStack;
import game.core.block.Block;
import game.core.block.state.BlockState;
import game.core.entity.player.Player;
import game.core.util.BlockPos;
import game.core.util.BoundingBox;
import game.core.util.Direction;
import game.core.world.World;

import java.util.List;

public class BlockItem extends Item {
    protected final Block block;

    public BlockItem(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return this.block;
    }

    /** The block's creative tab: a block item is listed where its block is. */
    @Override
    public ItemGroup getCreativeTab() {
        return this.block.getCreativeTab();
    }

    /** The block's own stacks. */
    @Override
    public void getSubItems(Item item, ItemGroup tab, List<ItemStack> subItems) {
        this.block.addSubtypes(item, tab, subItems);
    }

    public int getMetadata(int damage) {
        return adjustMeta(damage);
    }

    /** The metadata placed for a stack's damage (getMetadata's other name): 0 unless a subclass says. */
    public int adjustMeta(int damage) {
        return 0;
    }

    public boolean canPlaceBlockOnSide(World world, BlockPos pos, Direction side, Player player, ItemStack stack) {
        return canDispenseAt(world, pos, side, player, stack);
    }

    /** Whether the block could be put beside that face (canPlaceBlockOnSide's other name). */
    public boolean canDispenseAt(World world, BlockPos pos, Direction side, Player player, ItemStack stack) {
        BlockPos target = world.getBlockState(pos).getMaterial().isReplaceable() ? pos : pos.offset(side);
        return this.mayPlace(world, target);
    }

    /** Whether the block may go at target: a replaceable place that the block's own rule allows, with no entity's box in the way. */
    private boolean mayPlace(World world, BlockPos target) {
        BoundingBox box = world.getCollisionBoxAsPlaced(target, this.block.getDefaultState());
        return world.getBlockState(target).getMaterial().isReplaceable() && this.block.canPlaceBlockAt(world, target)
                && (box == null || world.checkNoEntityCollision(box, null));
    }

    @Override
    public boolean onItemUse(ItemStack stack, Player player, World world, BlockPos pos, Direction side, float hitX, float hitY, float hitZ) {
        return canDispense(stack, player, world, pos, side, hitX, hitY, hitZ);
    }

    /** Places the block beside the face (onItemUse's other name). */
    public boolean canDispense(ItemStack stack, Player player, World world, BlockPos pos, Direction side, float hitX, float hitY, float hitZ) {
        BlockPos target = world.getBlockState(pos).getMaterial().isReplaceable() ? pos : pos.offset(side);
        if (stack.stackSize == 0 || !player.canPlayerEdit(target, side, stack) || !this.mayPlace(world, target)) {
            return false;
        }
        BlockState state = this.block.onBlockPlaced(world, target, side, hitX, hitY, hitZ, this.getMetadata(stack.getMetadata()), player);
        if (world.setBlockState(target, state, 3)) {
            this.block.onBlockPlacedBy(world, target, state, player, stack);
            stack.stackSize--;
        }
        return true;
    }
}
