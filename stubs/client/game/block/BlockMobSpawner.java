// Stand-in for the game's mob spawner block: keeps a spawner tile entity (ChestTile, the renderer's name of it) while it stands.
package client.game.block;

import __i.__s.__v.ChestTile;
import game.core.block.Block;
import game.core.block.material.Material;
import game.core.block.state.BlockState;
import game.core.util.BlockPos;
import game.core.world.World;

public class BlockMobSpawner extends Block {
    public BlockMobSpawner(Material material) {
        super(material);
    }

    @Override
    public void onBlockAdded(World world, BlockPos pos, BlockState state) {
        world.setTileEntity(pos, new ChestTile());
    }

    @Override
    public void breakBlock(World world, BlockPos pos, BlockState state) {
        world.removeTileEntity(pos);
    }
}
