// Stand-in for the game's blocks that keep an inventory in a tile entity (the chest, the dispenser,
// the brewing stand): the tile entity is made when the block is added and its contents dropped when
// it is broken; a right click opens the inventory for the player.
package game.core.block;

import app.game.tileentity.TileEntity;
import client.game.inventory.InventoryHelper;
import game.core.block.material.Material;
import game.core.block.state.BlockState;
import game.core.entity.player.Player;
import game.core.inventory.Inventory;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;

import java.util.function.Supplier;

public class ContainerBlock extends TileBlock {
    public ContainerBlock(Material material, Supplier<TileEntity> tile) {
        super(material, tile);
    }

    protected ContainerBlock(Material material) {
        super(material);
    }

    @Override
    public void breakBlock(World world, BlockPos pos, BlockState state) {
        if (world.getTileEntity(pos) instanceof Inventory inventory) {
            InventoryHelper.dropContents(world, pos, inventory);
        }
        super.breakBlock(world, pos, state);
    }

    @Override
    public boolean onBlockActivated(World world, BlockPos pos, BlockState state, Player player, Direction side, float hitX, float hitY, float hitZ) {
        if (world.getTileEntity(pos) instanceof Inventory inventory) {
            player.openInventory(inventory);
        }
        return true;
    }
}
