// Stand-in for the game's stone slab: a slab with the stone kinds of slab, by metadata.
package game.core.block;

import client.game.block.BlockSlab;
import game.core.block.material.Material;

public class StoneSlabBlock extends BlockSlab {
    public StoneSlabBlock(Material material, boolean doubleSlab) {
        super(material, doubleSlab);
    }

    public enum Variant {
        STONE, SAND, WOOD, COBBLESTONE, BRICK, SMOOTH_BRICK, NETHER_BRICK, QUARTZ;

        public int getMetadata() {
            return ordinal();
        }
    }
}
