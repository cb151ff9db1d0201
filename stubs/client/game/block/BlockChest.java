// Stand-in for the game's BlockChest type, under which the Blocks constants hold that block.
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;

public class BlockChest extends Block {
    public BlockChest(Material material) {
        super(material);
    }
}
