// Stand-in for the game's flower pot block: it keeps a TileEntityItemHolder (the potted item and its
// metadata); a right click with a block's item in hand, while the pot is empty, pots one of them.
package client.game.block;

import app.game.tileentity.TileEntityItemHolder;
import client.game.item.ItemStack;
import game.common.item.BlockItem;
import game.core.block.Block;
import game.core.block.TileBlock;
import game.core.block.material.Material;
import game.core.block.state.BlockState;
import game.core.entity.player.Player;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;

public class BlockFlowerPot extends TileBlock {
    public BlockFlowerPot(Material material) {
        super(material, TileEntityItemHolder::new);
    }

    @Override
    public boolean onBlockActivated(World world, BlockPos pos, BlockState state, Player player, Direction side, float hitX, float hitY, float hitZ) {
        ItemStack held = player.getHeldItem();
        // Any block item is potted here, while the game's pot takes only small plants such as
        // flowers, saplings, mushrooms and cacti.
        if (held == null || !(held.getItem() instanceof BlockItem)
                || !(world.getTileEntity(pos) instanceof TileEntityItemHolder pot) || pot.getItem() != null) {
            return false;
        }
        pot.setItemAndData(held.getItem(), held.getMetadata());
        pot.markDirty();
        if (!player.capabilities.isCreativeMode && --held.stackSize <= 0) {
            player.inventory.mainInventory[player.inventory.currentItem] = null;
        }
        return true;
    }
}
