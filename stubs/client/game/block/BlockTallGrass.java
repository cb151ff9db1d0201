// Stand-in for the game's BlockTallGrass type, under which the Blocks constants hold that block.
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;

public class BlockTallGrass extends Block {
    public BlockTallGrass(Material material) {
        super(material);
    }
}
