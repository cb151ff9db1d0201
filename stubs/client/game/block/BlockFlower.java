// Stand-in for the game's BlockFlower type, under which the Blocks constants hold that block.
package client.game.block;

import game.core.block.Block;
import game.core.block.material.Material;

public class BlockFlower extends Block {
    public BlockFlower(Material material) {
        super(material);
    }

    /** The kinds of flower, by metadata: the dandelion is the yellow flower's, the others the red flower's. */
    public enum Type {
        DANDELION(0), POPPY(0), BLUE_ORCHID(1), ALLIUM(2), AZURE_BLUET(3), RED_TULIP(4), ORANGE_TULIP(5), WHITE_TULIP(6),
        PINK_TULIP(7), OXEYE_DAISY(8);

        private final int meta;

        Type(int meta) {
            this.meta = meta;
        }

        public int get() {
            return meta;
        }
    }
}
