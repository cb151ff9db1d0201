// Stand-in for the game's BlockTripWireHook type, under which the Blocks constants hold that block.
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;

public class BlockTripWireHook extends Block {
    public BlockTripWireHook(Material material) {
        super(material);
    }
}
