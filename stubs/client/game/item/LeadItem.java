// Stand-in for the game's lead: used on a mob it leashes the mob to the player (a lead is used up,
// but in creative); used on a fence it ties the mobs the player leads within 7 blocks to a leash knot
// there (the first commit's VillagerMob, made when none hangs there yet).
package client.game.item;

import client.game.entity.VillagerMob;
import game.core.entity.LivingEntity;
import game.core.entity.player.Player;
import game.core.util.BlockPos;
import game.core.util.BoundingBox;
import game.core.util.Direction;
import game.core.world.World;

public class LeadItem extends Item {
    public LeadItem() {
        setCreativeTab(client.game.creativetab.ItemGroup.tools);
    }

    @Override
    public boolean onItemUse(ItemStack stack, Player player, World world, BlockPos pos, Direction side, float hitX, float hitY, float hitZ) {
        // The game's lead ties mobs only at fence blocks; this stub checks for a pane block
        // instead.
        if (!(world.getBlockState(pos).getBlock() instanceof game.core.block.PaneBlock)) {
            return false;
        }
        if (!world.isRemote) {
            VillagerMob knot = null;
            double range = 7.0D;
            for (LivingEntity living : world.getEntitiesWithin(LivingEntity.class, new BoundingBox(pos.getX() - range, pos.getY() - range, pos.getZ() - range, pos.getX() + range, pos.getY() + range, pos.getZ() + range))) {
                if (living.isLeashed() && living.getLeashHolder() == player) {
                    if (knot == null) {
                        knot = VillagerMob.findAt(world, pos);
                        if (knot == null) {
                            knot = VillagerMob.spawn(world, pos);
                        }
                    }
                    living.setLeashHolder(knot, true);
                }
            }
        }
        return true;
    }

    /** Leashes a mob to the player; true when it did. */
    public static boolean leash(ItemStack stack, Player player, LivingEntity mob) {
        if (mob.isLeashed() || mob instanceof Player) {
            return false;
        }
        mob.setLeashHolder(player, true);
        if (!player.capabilities.isCreativeMode && --stack.stackSize <= 0) {
            player.inventory.setStack(player.inventory.currentItem, null);
        }
        return true;
    }
}
