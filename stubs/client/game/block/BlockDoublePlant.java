// Stand-in for the game's BlockDoublePlant type, under which the Blocks constants hold that block.
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;

public class BlockDoublePlant extends Block {
    public BlockDoublePlant(Material material) {
        super(material);
    }

    /** The kinds of double plant, by the metadata of their lower half. */
    public enum PlantType {
        SUNFLOWER, SYRINGA, GRASS, FERN, ROSE, PAEONIA;

        public int getMeta() {
            return ordinal();
        }
    }
}
