// Stand-in for the game's BlockBeacon type, under which the Blocks constants hold that block.
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;

public class BlockBeacon extends Block {
    public BlockBeacon(Material material) {
        super(material);
    }
}
