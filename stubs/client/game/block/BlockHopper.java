// Stand-in for the game's BlockHopper type, under which the Blocks constants hold that block.
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;

public class BlockHopper extends Block {
    public BlockHopper(Material material) {
        super(material);
    }
}
