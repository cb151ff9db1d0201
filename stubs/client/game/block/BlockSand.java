// Stand-in for the game's sand block, in its two variants (sand and red sand), each with its map colour.
package client.game.block;

import game.core.block.Block;
import game.core.block.material.MapColor;
import game.core.block.material.Material;

public class BlockSand extends Block {
    public BlockSand(Material material) {
        super(material);
    }

    public enum Variant {
        SAND(MapColor.SAND), RED_SAND(MapColor.ADOBE);

        private final MapColor mapColor;

        Variant(MapColor mapColor) {
            this.mapColor = mapColor;
        }

        public MapColor getMapColor() {
            return mapColor;
        }
    }
}
