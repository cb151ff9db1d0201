// Stand-in for the game's BlockChest type, under which the Blocks constants hold that block: it keeps
// the first commit's TileEntityChest (27 slots and the lid); a right click adds a viewer and opens it.
package client.game.block;

import app.game.tileentity.TileEntity;
import app.game.tileentity.TileEntityChest;
import game.core.block.ContainerBlock;
import game.core.block.material.Material;
import game.core.block.state.BlockState;
import game.core.entity.player.Player;
import game.core.inventory.Inventory;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.World;

public class BlockChest extends ContainerBlock {
    public BlockChest(Material material) {
        super(material, TileEntityChest::new);
    }

    @Override
    public boolean onBlockActivated(World world, BlockPos pos, BlockState state, Player player, Direction side, float hitX, float hitY, float hitZ) {
        if (world.getTileEntity(pos) instanceof TileEntityChest chest && chest.isUsableByPlayer(player)) {
            chest.viewerAdded();
        }
        return super.onBlockActivated(world, pos, state, player, side, hitX, hitY, hitZ);
    }

    /** The inventory of the chest at pos: its tile entity's, when it keeps one. */
    public Inventory getLockableInventory(World world, BlockPos pos) {
        // This is always the one chest's own inventory; the game joins a neighbouring chest into a
        // large one and gives null when the chest is blocked.
        TileEntity tileEntity = world.getTileEntity(pos);
        return tileEntity instanceof Inventory ? (Inventory) tileEntity : null;
    }
}
