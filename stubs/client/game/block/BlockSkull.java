// Stand-in for the game's BlockSkull type, under which the Blocks constants hold that block.
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;

public class BlockSkull extends Block {
    public BlockSkull(Material material) {
        super(material);
    }
}
