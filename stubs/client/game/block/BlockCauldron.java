// Stand-in for the game's BlockCauldron type, under which the Blocks constants hold that block.
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;

public class BlockCauldron extends Block {
    public BlockCauldron(Material material) {
        super(material);
    }
}
