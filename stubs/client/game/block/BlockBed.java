// Stand-in for the game's BlockBed type (a bed), under which the block registry holds that block.
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;

public class BlockBed extends Block {
    public BlockBed(Material material) {
        super(material);
    }
}
