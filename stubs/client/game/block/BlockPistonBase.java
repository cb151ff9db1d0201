// Stand-in for the game's BlockPistonBase type, under which the Blocks constants hold that block.
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;

public class BlockPistonBase extends Block {
    public BlockPistonBase(Material material) {
        super(material);
    }
}
