// Stand-in for the game's snowball item: a right click throws one snowball (one of the stack, none
// in creative mode) from the player's eyes along the player's look.
package client.game.item;

import game.core.entity.player.Player;
import game.core.entity.projectile.AreaGriefingMob;
import game.core.world.World;

public class SnowballItem extends Item {
    public SnowballItem() {
        setMaxStackSize(16);
        setCreativeTab(client.game.creativetab.ItemGroup.misc);
    }

    @Override
    public ItemStack onItemRightClick(ItemStack stack, World world, Player player) {
        if (!player.capabilities.isCreativeMode) {
            --stack.stackSize;
        }
        // The pitch stays 0.4; the game's item divides it by a random factor.
        world.playSoundAtEntity(player, "random.bow", 0.5F, 0.4F);
        if (!world.isRemote) {
            world.spawnEntity(new AreaGriefingMob(world, player));
        }
        return stack;
    }
}
