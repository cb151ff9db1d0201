// Stand-in for the base of FlaggedBlock, which no other file names: a plain block of stone.
package game.core.block;

import game.core.block.material.Material;

public class FlaggedBase extends Block {
    public FlaggedBase() {
        super(Material.ROCK);
    }
}
