// Stand-in for the game's fishing rod: a right click casts a hook (game.core.entity.misc.Player) from the
// player's eyes, or reels in the one it has out.
package client.game.item;

import game.core.entity.player.Player;
import game.core.world.World;

/**
 * Reeling in only removes the hook; the game also wears the rod.
 */
public class FishingRodItem extends Item {
    public FishingRodItem() {
        setMaxDamage(64);
        setMaxStackSize(1);
        setCreativeTab(client.game.creativetab.ItemGroup.tools);
    }

    @Override
    public ItemStack onItemRightClick(ItemStack stack, World world, Player player) {
        if (player.fishEntity != null) {
            player.fishEntity.setDead();
            player.fishEntity = null;
        } else if (!world.isRemote) {
            world.spawnEntity(new game.core.entity.misc.Player(world, player));
        }
        return stack;
    }
}
