// Stand-in for the game's air block: the block of every empty space.
package game.core.block;

import game.core.block.material.Material;

public class AirBlock extends Block {
    public AirBlock() {
        super(Material.AIR);
    }
}
