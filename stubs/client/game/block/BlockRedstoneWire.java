// Stand-in for the game's BlockRedstoneWire type, under which the Blocks constants hold that block.
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;

public class BlockRedstoneWire extends Block {
    public BlockRedstoneWire(Material material) {
        super(material);
    }
}
