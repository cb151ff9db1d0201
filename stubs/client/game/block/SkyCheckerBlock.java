// Stand-in for the block that fire asks whether a position sees the sky: the code names it only by
// its placeholder, Blocks.SKY_CHECKER. A position sees the sky where no solid block stands above it.
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;
import game.core.util.BlockPos;
import game.core.world.Level;

public class SkyCheckerBlock extends Block {
    public SkyCheckerBlock(Material material) {
        super(material);
    }

    public boolean canSeeSky(Level level, BlockPos pos) {
        return level.canSeeSky(pos);
    }
}
