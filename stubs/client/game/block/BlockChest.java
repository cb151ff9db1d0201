// Stand-in for the game's BlockChest type, under which the Blocks constants hold that block: a block
// that keeps a chest tile entity (27 slots).
package client.game.block;

import game.core.block.ContainerBlock;
import game.core.tileentity.ChestTile;
import game.core.block.material.Material;
import app.game.tileentity.TileEntity;
import game.core.inventory.Inventory;
import game.core.util.BlockPos;
import game.core.world.World;

public class BlockChest extends ContainerBlock {
    public BlockChest(Material material) {
        super(material, ChestTile::new);
    }

    /** The inventory of the chest at pos: its tile entity's, when it keeps one. */
    public Inventory getLockableInventory(World world, BlockPos pos) {
        TileEntity tileEntity = world.getTileEntity(pos);
        return tileEntity instanceof Inventory ? (Inventory) tileEntity : null;
    }
}
