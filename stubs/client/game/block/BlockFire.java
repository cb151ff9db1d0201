// Stand-in for the game's BlockFire type, under which the Blocks constants hold that block.
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;

public class BlockFire extends Block {
    public BlockFire(Material material) {
        super(material);
    }
}
