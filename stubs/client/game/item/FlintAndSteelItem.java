// Stand-in for the game's flint and steel: used on a block face it lights fire in the air beside it
// and wears by one (on TNT, the TNT's own click sets it off).
package client.game.item;

import client.game.init.Blocks;
import game.core.block.material.Material;
import game.core.entity.player.Player;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;

/**
 * Wears by one even when nothing was lit, as the game's does; no sound plays here.
 */
public class FlintAndSteelItem extends Item {
    @Override
    public boolean onItemUse(ItemStack stack, Player player, World world, BlockPos pos, Direction side, float hitX, float hitY, float hitZ) {
        pos = pos.offset(side);
        if (!player.canPlayerEdit(pos, side, stack)) {
            return false;
        }
        if (world.getBlockState(pos).getMaterial() == Material.AIR) {
            world.setBlockState(pos, Blocks.FIRE.getDefaultState());
        }
        stack.damageItem(1, player);
        return true;
    }
}
