// Stand-in for the game's sign item: used on the top of a solid block it puts a standing sign there,
// turned to face the player; on a side, a wall sign on that face (the sign blocks make their tile entity).
package client.game.item;

import client.game.block.BlockSign;
import client.game.init.Blocks;
import game.core.entity.player.Player;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.util.MathHelper;
import game.core.world.World;

public class SignItem extends Item {
    public SignItem() {
        setMaxStackSize(16).setCreativeTab(client.game.creativetab.ItemGroup.decorations);
    }

    @Override
    public boolean onItemUse(ItemStack stack, Player player, World world, BlockPos pos, Direction side, float hitX, float hitY, float hitZ) {
        if (side == Direction.DOWN || !world.getBlockState(pos).getMaterial().isSolid()) {
            return false;
        }
        pos = pos.offset(side);
        if (!player.canPlayerEdit(pos, side, stack) || !Blocks.STANDING_SIGN.canPlaceBlockAt(world, pos)) {
            return false;
        }
        int meta = side == Direction.UP ? MathHelper.floor((player.rotationYaw + 180.0F) * 16.0F / 360.0F + 0.5D) & 15 : side.getIndex();
        // No edit screen opens after placing; the game's item opens the sign editor and sets the
        // block only where world.isRemote is false.
        world.setBlockState(pos, (side == Direction.UP ? Blocks.STANDING_SIGN : Blocks.WALL_SIGN).getDefaultState().withProperty(BlockSign.ROTATION, meta), 3);
        stack.stackSize--;
        return true;
    }
}
