// Stand-in for the game's banner blocks (standing and on a wall): a thin block that keeps a banner
// tile entity with the banner's colours while it stands.
package client.game.block;

import client.game.tileentity.TileEntityBanner;
import game.core.block.Block;
import game.core.block.material.Material;
import game.core.block.state.BlockState;
import game.core.util.BlockPos;
import game.core.world.World;

/**
 * The game's banner has no collision box, but this one keeps the default box.
 */
public class BlockBanner extends Block {
    public BlockBanner(Material material) {
        super(material);
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    /** Drawn by its tile entity's renderer, not as a block. */
    @Override
    public int getRenderType() {
        return -1;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public void onBlockAdded(World world, BlockPos pos, BlockState state) {
        if (!(world.getTileEntity(pos) instanceof TileEntityBanner)) {
            world.setTileEntity(pos, new app.game.tileentity.BannerTileEntity());
        }
    }

    @Override
    public void breakBlock(World world, BlockPos pos, BlockState state) {
        world.removeTileEntity(pos);
    }
}
