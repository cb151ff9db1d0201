// Stand-in for the game's BlockMycelium type, under which the Blocks constants hold that block.
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;

public class BlockMycelium extends Block {
    public BlockMycelium(Material material) {
        super(material);
    }
}
