// Stand-in for the game's boat item: a right click puts a boat on the first block (water too) that
// the player looks at within 5 blocks, facing the way the player looks; one of the stack is used
// (none in creative mode).
package client.game.item;

import game.core.block.material.Material;
import game.core.entity.player.Player;
import game.core.util.BlockPos;
import game.core.world.World;
import game.engine.entity.vehicle.EntityBoat;

/**
 * Any non-air block ends the search and gets the boat; the game also stops at entities in the way
 * and places nothing where the boat would collide.
 */
public class BoatItem extends Item {
    public BoatItem() {
        setMaxStackSize(1);
        setCreativeTab(client.game.creativetab.ItemGroup.transportation);
    }

    @Override
    public ItemStack onItemRightClick(ItemStack stack, World world, Player player) {
        float yaw = (float) Math.toRadians(player.rotationYaw);
        float pitch = (float) Math.toRadians(player.rotationPitch);
        double dx = -Math.sin(yaw) * Math.cos(pitch), dy = -Math.sin(pitch), dz = Math.cos(yaw) * Math.cos(pitch);
        double x = player.posX, y = player.posY + player.getEyeHeight(), z = player.posZ;
        for (double d = 0.0D; d <= 5.0D; d += 0.05D) {
            BlockPos pos = new BlockPos(x + dx * d, y + dy * d, z + dz * d);
            if (world.getBlockState(pos).getMaterial() != Material.AIR) {
                EntityBoat boat = new EntityBoat(world, pos.getX() + 0.5D, pos.getY() + 1.0D, pos.getZ() + 0.5D);
                boat.rotationYaw = ((Math.round(player.rotationYaw / 90.0F) & 3) - 1) * 90;
                if (!world.isRemote) {
                    world.spawnEntityInWorld(boat);
                }
                if (!player.capabilities.isCreativeMode) {
                    --stack.stackSize;
                }
                break;
            }
        }
        return stack;
    }
}
