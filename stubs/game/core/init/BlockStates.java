// Stand-in for the game's block constants under the name that biome files take states from (each a
// block; create() gives its default state).
package game.core.init;

import client.game.init.Blocks;
import game.core.block.Block;

public class BlockStates {
    public static final Block GRAVEL = Blocks.GRAVEL;
    public static final Block SAND = Blocks.SAND;
    public static final Block GRASS = Blocks.GRASS;
    public static final Block DIRT = Blocks.DIRT;
    /** The plain (brown) mushroom. */
    public static final Block MUSHROOM = Blocks.BROWN_MUSHROOM;
}
