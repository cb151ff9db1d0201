// Stand-in for the game's cobblestone wall: its two kinds, by metadata (the first commit's CobblestoneWallPart, not yet in, holds the same).
package game.core.block;

import game.core.block.material.Material;

public class WallBlock extends Block {
    public WallBlock(Material material) {
        super(material);
    }

    public enum Variant {
        NORMAL, MOSSY;

        public int getMetadata() {
            return ordinal();
        }
    }
}
