// Stand-in for the game's BlockMushroom type, under which the Blocks constants hold that block: a
// plant that stands on any full solid block.
package client.game.block;

import game.core.block.BaseBlock;
import game.core.block.Block;
import game.core.block.material.Material;

public class BlockMushroom extends BaseBlock {
    public BlockMushroom(Material material) {
        super(material);
    }

    @Override
    protected boolean canPlaceOn(Block ground) {
        return ground.isNormalCube();
    }
}
