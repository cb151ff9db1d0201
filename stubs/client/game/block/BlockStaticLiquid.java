// Stand-in for the game's BlockStaticLiquid type, under which the Blocks constants hold that block.
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;

public class BlockStaticLiquid extends Block {
    public BlockStaticLiquid(Material material) {
        super(material);
    }
}
