// Stand-in for the game's BlockGrass type, under which the Blocks constants hold that block.
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;

public class BlockGrass extends Block {
    public BlockGrass(Material material) {
        super(material);
    }
}
