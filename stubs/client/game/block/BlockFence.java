// Stand-in for the game's fence blocks: a post that stops entities one and a half blocks high.
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;
import game.core.block.state.BlockState;
import game.core.util.BlockPos;
import game.core.util.BoundingBox;
import game.core.world.World;

public class BlockFence extends Block {
    public BlockFence(Material material) {
        super(material);
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }

    @Override
    public BoundingBox getCollisionBoundingBox(World world, BlockPos pos, BlockState state) {
        return new BoundingBox(pos.getX() + 0.375D, pos.getY(), pos.getZ() + 0.375D, pos.getX() + 0.625D, pos.getY() + 1.5D, pos.getZ() + 0.625D);
    }
}
