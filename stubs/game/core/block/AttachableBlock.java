// Stand-in for the game's fence gate: a block that fences join to (the stand-in does not open).
package game.core.block;

import game.core.block.material.Material;

public class AttachableBlock extends Block {
    public AttachableBlock(Material material) {
        super(material);
    }

    @Override
    public boolean isFullCube() {
        return false;
    }

    @Override
    public boolean isOpaqueCube() {
        return false;
    }
}
