// Stand-in for the game's BlockPistonExtension type, under which the Blocks constants hold that block.
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;

public class BlockPistonExtension extends Block {
    public BlockPistonExtension(Material material) {
        super(material);
    }
}
