// Stand-in for the game's planks: the wood kinds, by metadata.
package game.core.block;

import game.core.block.material.Material;

public class PlanksBlock extends Block {
    public PlanksBlock(Material material) {
        super(material);
    }

    public enum Variant {
        OAK, SPRUCE, BIRCH, JUNGLE, ACACIA, DARK_OAK;

        public int getMetadata() {
            return ordinal();
        }
    }
}
