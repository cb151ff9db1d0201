// Stand-in for the game's item that places a block of another name (string the tripwire, redstone the
// wire): used on a block face it places that block as the block's own item does, where its rule allows it.
package client.game.item;

import game.common.item.BlockItem;
import game.core.block.Block;
import game.core.entity.player.Player;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;

public class ReedItem extends Item {
    private final BlockItem placer;

    public ReedItem(Block block) {
        this.placer = new BlockItem(block);
    }

    @Override
    public boolean onItemUse(ItemStack stack, Player player, World world, BlockPos pos, Direction side, float hitX, float hitY, float hitZ) {
        return this.placer.onItemUse(stack, player, world, pos, side, hitX, hitY, hitZ);
    }
}
