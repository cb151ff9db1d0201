// Stand-in for the game's BlockCactus type, under which the Blocks constants hold that block.
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;

public class BlockCactus extends Block {
    public BlockCactus(Material material) {
        super(material);
    }
}
