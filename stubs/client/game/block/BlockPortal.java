// Stand-in for the game's nether portal block: a plain block (the stand-in has no nether).
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;

public class BlockPortal extends Block {
    public BlockPortal(Material material) {
        super(material);
    }
}
