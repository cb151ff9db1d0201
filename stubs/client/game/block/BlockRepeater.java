// Stand-in for the game's BlockRepeater type, under which the Blocks constants hold that block.
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;

public class BlockRepeater extends Block {
    public BlockRepeater(Material material) {
        super(material);
    }
}
