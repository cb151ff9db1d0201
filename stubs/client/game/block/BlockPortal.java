// Stand-in for the game's BlockPortal type, under which the Blocks constants hold that block.
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;

public class BlockPortal extends Block {
    public BlockPortal(Material material) {
        super(material);
    }
}
