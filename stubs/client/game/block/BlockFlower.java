// Stand-in for the game's BlockFlower type, under which the Blocks constants hold that block.
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;

public class BlockFlower extends Block {
    public BlockFlower(Material material) {
        super(material);
    }
}
