// Stand-in for the game's furnace block: keeps a furnace tile entity while it stands.
package client.game.block;

import client.game.tileentity.FurnaceTileEntity;
import game.core.block.Block;
import game.core.block.material.Material;
import game.core.block.state.BlockState;
import game.core.util.BlockPos;
import game.core.world.World;

public class BlockFurnace extends Block {
    public BlockFurnace(Material material) {
        super(material);
    }

    @Override
    public void onBlockAdded(World world, BlockPos pos, BlockState state) {
        world.setTileEntity(pos, new FurnaceTileEntity());
    }

    @Override
    public void breakBlock(World world, BlockPos pos, BlockState state) {
        // Unlike the game's furnace, its contents are not dropped.
        world.removeTileEntity(pos);
    }
}
