// Stand-in for the game's BlockMushroom type, under which the Blocks constants hold that block.
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;

public class BlockMushroom extends Block {
    public BlockMushroom(Material material) {
        super(material);
    }
}
