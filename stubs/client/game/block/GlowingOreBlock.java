// Stand-in for the game's GlowingOreBlock type (the redstone ore, which glows), under which the block registry holds those blocks.
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;

public class GlowingOreBlock extends Block {
    public GlowingOreBlock(Material material) {
        super(material);
    }
}
