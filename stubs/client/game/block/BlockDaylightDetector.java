// Stand-in for the game's BlockDaylightDetector type, under which the Blocks constants hold that block.
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;

public class BlockDaylightDetector extends Block {
    public BlockDaylightDetector(Material material) {
        super(material);
    }
}
