// Stand-in for the game's dye item (one item, a colour by damage): bone meal (white) grows what
// grows with it, and cocoa beans (brown) plant a pod on the side of a jungle log.
package app.game.item;

import client.game.block.PlanksBlock;
import client.game.creativetab.ItemGroup;
import client.game.init.Blocks;
import client.game.item.Item;
import client.game.item.ItemStack;
import game.core.block.BlockBehavior;
import game.core.block.state.BlockState;
import game.core.entity.player.Player;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;

public class ItemDye extends Item {
    public ItemDye() {
        this.setHasSubtypes(true);
        this.setCreativeTab(ItemGroup.materials);
    }

    @Override
    public boolean onItemUse(ItemStack stack, Player player, World world, BlockPos pos, Direction side, float hitX, float hitY, float hitZ) {
        if (stack.getMetadata() == DyeColor.WHITE.getDyeDamage()) {
            return applyBonemeal(stack, world, pos);
        }
        BlockState log = world.getBlockState(pos);
        if (stack.getMetadata() != DyeColor.BROWN.getDyeDamage() || log.getBlock() != Blocks.LOG || log.getValue(PlanksBlock.VARIANT) != PlanksBlock.WoodType.JUNGLE
                || !side.getAxis().isHorizontal() || !world.isAirBlock(pos.offset(side))) {
            return false;
        }
        BlockPos at = pos.offset(side);
        BlockState pod = Blocks.COCOA.getStateForPlacement(world, at, side, hitX, hitY, hitZ, 0, player);
        world.setBlockState(at, pod, 2);
        Blocks.COCOA.onBlockPlacedBy(world, at, pod, player, stack);
        stack.stackSize--;
        return true;
    }

    /** Bone meal on the block at pos: grows it (by chance) where it still grows; uses one. */
    public static boolean applyBonemeal(ItemStack stack, World world, BlockPos pos) {
        BlockState state = world.getBlockState(pos);
        if (!(state.getBlock() instanceof BlockBehavior)) {
            return false;
        }
        BlockBehavior growable = (BlockBehavior) state.getBlock();
        if (!growable.canGrow(world, pos, state, world.isRemote)) {
            return false;
        }
        if (growable.canUseBonemeal(world, world.rand, pos, state)) {
            growable.grow(world, world.rand, pos, state);
        }
        stack.stackSize--;
        return true;
    }
}
