// Stand-in for the game's BlockDeadBush type, under which the Blocks constants hold that block.
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;

public class BlockDeadBush extends Block {
    public BlockDeadBush(Material material) {
        super(material);
    }
}
