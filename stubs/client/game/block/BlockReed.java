// Stand-in for the game's BlockReed type, under which the Blocks constants hold that block.
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;

public class BlockReed extends Block {
    public BlockReed(Material material) {
        super(material);
    }
}
