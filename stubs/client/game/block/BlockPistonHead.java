// Stand-in for the game's BlockPistonHead type, under which the Blocks constants hold that block.
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;

public class BlockPistonHead extends Block {
    public BlockPistonHead(Material material) {
        super(material);
    }
}
