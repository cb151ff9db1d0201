// Stand-in for the game's BlockStainedGlass type, under which the Blocks constants hold that block.
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;

public class BlockStainedGlass extends Block {
    public BlockStainedGlass(Material material) {
        super(material);
    }
}
