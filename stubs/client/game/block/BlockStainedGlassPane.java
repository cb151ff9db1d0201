// Stand-in for the game's BlockStainedGlassPane type, under which the Blocks constants hold that block.
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;

public class BlockStainedGlassPane extends Block {
    public BlockStainedGlassPane(Material material) {
        super(material);
    }
}
