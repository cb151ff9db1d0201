// Stand-in for the game's BlockMushroom type, under which the Blocks constants hold that block: a
// plant that stands on any full solid block; it stays on mycelium, or in the shade (light below 13).
package client.game.block;

import client.game.init.Blocks;
import game.core.block.BaseBlock;
import game.core.block.Block;
import game.core.block.material.Material;
import game.core.block.state.BlockState;
import game.core.util.BlockPos;
import game.core.world.Level;

public class BlockMushroom extends BaseBlock {
    public BlockMushroom(Material material) {
        super(material);
    }

    @Override
    protected boolean canPlaceOn(Block ground) {
        return ground.isNormalCube();
    }

    @Override
    public boolean canBlockStay(Level level, BlockPos pos, BlockState state) {
        Block ground = level.getBlockState(pos.down()).getBlock();
        // Podzol is not accepted at any light here, unlike in the game.
        return ground == Blocks.MYCELIUM || this.canPlaceOn(ground) && level.getLight(pos) < 13;
    }
}
