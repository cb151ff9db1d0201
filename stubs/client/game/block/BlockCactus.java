// Stand-in for the game's BlockCactus type, under which the Blocks constants hold that block: it
// stays only on sand or cactus with no solid block beside it.
package client.game.block;

import client.game.init.Blocks;
import game.core.block.Block;
import game.core.block.material.Material;
import game.core.util.BlockPos;
import game.core.util.Direction;
import game.core.world.Level;

public class BlockCactus extends Block {
    public BlockCactus(Material material) {
        super(material);
    }

    @Override
    public boolean canSurvive(Level level, BlockPos pos) {
        for (Direction side : Direction.Plane.HORIZONTAL) {
            if (level.getBlockState(pos.offset(side)).getMaterial().isSolid()) {
                return false;
            }
        }
        Block below = level.getBlockState(pos.down()).getBlock();
        return below == Blocks.CACTUS || below == Blocks.SAND;
    }
}
