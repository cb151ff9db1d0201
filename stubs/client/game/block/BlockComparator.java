// Stand-in for the game's BlockComparator type, under which the Blocks constants hold that block.
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;

public class BlockComparator extends Block {
    public BlockComparator(Material material) {
        super(material);
    }
}
