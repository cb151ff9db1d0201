// Stand-in for the game's BlockSand type, under which the Blocks constants hold that block.
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;

public class BlockSand extends Block {
    public BlockSand(Material material) {
        super(material);
    }
}
