// Stand-in for the game's stone: the stone kinds, by metadata.
package game.core.block;

import game.core.block.material.Material;

public class StoneBlock extends Block {
    public StoneBlock(Material material) {
        super(material);
    }

    public enum Variant {
        STONE, GRANITE, GRANITE_SMOOTH, DIORITE, DIORITE_SMOOTH, ANDESITE, ANDESITE_SMOOTH;

        public int getMetadata() {
            return ordinal();
        }
    }
}
