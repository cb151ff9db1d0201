// Stand-in for the game's BlockSlab type, under which the Blocks constants hold that block.
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;

public class BlockSlab extends Block {
    public BlockSlab(Material material) {
        super(material);
    }
}
