// Stand-in for the game's mob head item (its damage is the kind of head): put against a side or on
// top of a block it places the skull, facing that side (on top, turned to the placer's look), keeps
// a player head's owner, and lets the skull check for the wither build.
package client.game.item;

import client.game.block.SkeletonSkullBlock;
import client.game.tileentity.SkullTileEntity;
import client.game.nbt.NBTUtil;
import game.common.item.BlockItem;
import game.core.block.Block;
import game.core.block.state.BlockState;
import game.core.entity.player.Player;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;

public class SkullItem extends BlockItem {
    public SkullItem(Block block) {
        super(block);
        this.setHasSubtypes(true);
    }

    @Override
    public boolean onItemUse(ItemStack stack, Player player, World world, BlockPos pos, Direction side, float hitX, float hitY, float hitZ) {
        // No canPlayerEdit check is made, unlike the game's item, which refuses a place the player
        // may not edit; here the block is also set on the client.
        if (side == Direction.DOWN || !world.getBlockState(pos).getBlock().getMaterial().isSolid()) {
            return false;
        }
        if (!world.getBlockState(pos).getBlock().canBeReplaced(world, pos)) {
            pos = pos.offset(side);
        }
        if (!world.getBlockState(pos).getBlock().canBeReplaced(world, pos)) {
            return false;
        }
        BlockState state = block.getDefaultState().withProperty(SkeletonSkullBlock.FACING, side);
        world.setBlockState(pos, state, 3);
        if (world.getTileEntity(pos) instanceof SkullTileEntity skull) {
            skull.setType(stack.getMetadata());
            if (stack.getMetadata() == 3 && stack.hasTagCompound() && stack.getTagCompound().hasKey("SkullOwner")) {
                skull.setPlayerProfile(NBTUtil.readGameProfileFromNBT(stack.getTagCompound().getCompoundTag("SkullOwner")));
            }
            skull.setSkullRotation(side == Direction.UP ? (int) Math.floor(player.rotationYaw * 16.0F / 360.0F + 0.5D) & 15 : 0);
            ((SkeletonSkullBlock) block).checkWitherSpawn(world, pos, skull);
        }
        stack.stackSize--;
        return true;
    }
}
