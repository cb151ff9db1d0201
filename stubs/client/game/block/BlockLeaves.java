// Stand-in for the game's BlockLeaves type, under which the Blocks constants hold that block.
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;

public class BlockLeaves extends Block {
    public BlockLeaves(Material material) {
        super(material);
    }
}
