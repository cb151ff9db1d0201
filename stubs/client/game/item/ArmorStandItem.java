// Stand-in for the game's armour stand item: used on a block's top (with room for it above), it
// stands an armour stand there (PlayerEntity, its model's name of it), facing the player.
package client.game.item;

import app.game.entity.misc.ArmorStandEntity;
import game.core.entity.player.Player;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;

/**
 * Only a top face with two air blocks above works; the game takes any face but the bottom.
 */
public class ArmorStandItem extends Item {
    public ArmorStandItem() {
        setMaxStackSize(16);
        setCreativeTab(client.game.creativetab.ItemGroup.decorations);
    }

    @Override
    public boolean onItemUse(ItemStack stack, Player player, World world, BlockPos pos, Direction side, float hitX, float hitY, float hitZ) {
        BlockPos at = pos.up();
        if (side != Direction.UP || !world.isAirBlock(at) || !world.isAirBlock(at.up())) {
            return false;
        }
        if (!world.isRemote) {
            ArmorStandEntity stand = new game.client.entity.player.PlayerEntity(world, at.getX() + 0.5D, at.getY(), at.getZ() + 0.5D);
            stand.setLocationAndAngles(stand.posX, stand.posY, stand.posZ, Math.round((player.rotationYaw - 180.0F) / 45.0F) * 45.0F, 0.0F);
            world.spawnEntityInWorld(stand);
        }
        if (!player.capabilities.isCreativeMode) {
            --stack.stackSize;
        }
        return true;
    }
}
