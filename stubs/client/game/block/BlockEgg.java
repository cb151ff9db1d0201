// Stand-in for the game's BlockEgg type (the dragon egg), under which the block registry holds that block.
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;

public class BlockEgg extends Block {
    public BlockEgg(Material material) {
        super(material);
    }
}
