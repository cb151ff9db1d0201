// Stand-in for the game's BlockChest type, under which the Blocks constants hold that block: it keeps
// a TileEntityChest (the lid), and a right click opens it (adds a viewer).
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;
import app.game.tileentity.TileEntity;
import app.game.tileentity.TileEntityChest;
import game.core.block.state.BlockState;
import game.core.entity.player.Player;
import game.core.util.Direction;
import game.core.inventory.Inventory;
import game.core.util.BlockPos;
import game.core.world.World;

public class BlockChest extends Block {
    public BlockChest(Material material) {
        super(material);
    }

    @Override
    public boolean hasTileEntity() {
        return true;
    }

    @Override
    public void onBlockAdded(World world, BlockPos pos, BlockState state) {
        world.setTileEntity(pos, new TileEntityChest());
        super.onBlockAdded(world, pos, state);
    }

    @Override
    public void breakBlock(World world, BlockPos pos, BlockState state) {
        world.removeTileEntity(pos);
        super.breakBlock(world, pos, state);
    }

    @Override
    public boolean onBlockActivated(World world, BlockPos pos, BlockState state, Player player, Direction side, float hitX, float hitY, float hitZ) {
        if (world.getTileEntity(pos) instanceof TileEntityChest chest && chest.isUsableByPlayer(player)) {
            chest.viewerAdded();
        }
        return true;
    }

    /** The inventory of the chest at pos: its tile entity's, when it keeps one. */
    public Inventory getLockableInventory(World world, BlockPos pos) {
        TileEntity tileEntity = world.getTileEntity(pos);
        return tileEntity instanceof Inventory ? (Inventory) tileEntity : null;
    }
}
