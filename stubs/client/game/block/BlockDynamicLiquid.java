// Stand-in for the game's BlockDynamicLiquid type, under which the Blocks constants hold that block.
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;

public class BlockDynamicLiquid extends Block {
    public BlockDynamicLiquid(Material material) {
        super(material);
    }
}
