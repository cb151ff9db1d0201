// Stand-in for the game's enchanting table block: it keeps an EnchantmentTableTileEntity (the book
// that turns toward a player near it), named after the stack that placed it when that has a name; a right
// click opens its enchanting window for the player.
package client.game.block;

import app.game.tileentity.TileEntity;
import client.game.item.ItemStack;
import game.common.tileentity.EnchantmentTableTileEntity;
import game.core.block.Block;
import game.core.block.TileBlock;
import game.core.block.material.Material;
import game.core.block.state.BlockState;
import game.core.entity.LivingEntity;
import game.core.entity.player.Player;
import game.core.util.Direction;
import game.core.util.BlockPos;
import game.core.world.World;

public class BlockEnchantmentTable extends TileBlock {
    /**
     * No bounds are set here, whereas the game's table is three quarters of a block high.
     */
    public BlockEnchantmentTable(Material material) {
        super(material, EnchantmentTableTileEntity::new);
    }

    @Override
    public void onBlockPlacedBy(World world, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        super.onBlockPlacedBy(world, pos, state, placer, stack);
        TileEntity tileEntity = world.getTileEntity(pos);
        if (stack.hasDisplayName() && tileEntity instanceof EnchantmentTableTileEntity) {
            ((EnchantmentTableTileEntity) tileEntity).setCustomName(stack.getDisplayName());
        }
    }

    @Override
    public boolean onBlockActivated(World world, BlockPos pos, BlockState state, Player player, Direction side, float hitX, float hitY, float hitZ) {
        if (world.getTileEntity(pos) instanceof EnchantmentTableTileEntity table) {
            player.openedWindow = table.createContainer(player.inventory, player);
        }
        return true;
    }
}
