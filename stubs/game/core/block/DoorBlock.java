// Stand-in for the game's door block type (liquids do not flow into doors).
package game.core.block;

import game.core.block.material.Material;

public class DoorBlock extends Block {
    public DoorBlock(Material material) {
        super(material);
    }
}
