// Stand-in for the game's OreBlock type (an ore), under which the block registry holds those blocks.
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;

public class OreBlock extends Block {
    public OreBlock(Material material) {
        super(material);
    }
}
