// Stand-in for the game's BlockCake type (a cake), under which the block registry holds that block.
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;

public class BlockCake extends Block {
    public BlockCake(Material material) {
        super(material);
    }
}
