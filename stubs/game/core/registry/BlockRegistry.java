// Stand-in for the game's block constants under the name some files use (one class: Blocks). The
// LISTED_BLOCK_nn constants are numbered placeholders whose blocks the code does not name: each is a
// block of its own, registered nowhere.
package game.core.registry;

import client.game.init.Blocks;
import game.core.block.Block;
import game.core.block.material.Material;

/**
 * Adds 36 constants to the ones it inherits, each a separate Block of rock material built when the
 * class loads.
 */
public class BlockRegistry extends Blocks {
    public static final Block LISTED_BLOCK_01 = new Block(Material.ROCK);
    public static final Block LISTED_BLOCK_02 = new Block(Material.ROCK);
    public static final Block LISTED_BLOCK_03 = new Block(Material.ROCK);
    public static final Block LISTED_BLOCK_04 = new Block(Material.ROCK);
    public static final Block LISTED_BLOCK_05 = new Block(Material.ROCK);
    public static final Block LISTED_BLOCK_06 = new Block(Material.ROCK);
    public static final Block LISTED_BLOCK_07 = new Block(Material.ROCK);
    public static final Block LISTED_BLOCK_08 = new Block(Material.ROCK);
    public static final Block LISTED_BLOCK_09 = new Block(Material.ROCK);
    public static final Block LISTED_BLOCK_10 = new Block(Material.ROCK);
    public static final Block LISTED_BLOCK_11 = new Block(Material.ROCK);
    public static final Block LISTED_BLOCK_12 = new Block(Material.ROCK);
    public static final Block LISTED_BLOCK_13 = new Block(Material.ROCK);
    public static final Block LISTED_BLOCK_14 = new Block(Material.ROCK);
    public static final Block LISTED_BLOCK_15 = new Block(Material.ROCK);
    public static final Block LISTED_BLOCK_16 = new Block(Material.ROCK);
    public static final Block LISTED_BLOCK_17 = new Block(Material.ROCK);
    public static final Block LISTED_BLOCK_18 = new Block(Material.ROCK);
    public static final Block LISTED_BLOCK_19 = new Block(Material.ROCK);
    public static final Block LISTED_BLOCK_20 = new Block(Material.ROCK);
    public static final Block LISTED_BLOCK_21 = new Block(Material.ROCK);
    public static final Block LISTED_BLOCK_22 = new Block(Material.ROCK);
    public static final Block LISTED_BLOCK_23 = new Block(Material.ROCK);
    public static final Block LISTED_BLOCK_24 = new Block(Material.ROCK);
    public static final Block LISTED_BLOCK_25 = new Block(Material.ROCK);
    public static final Block LISTED_BLOCK_26 = new Block(Material.ROCK);
    public static final Block LISTED_BLOCK_27 = new Block(Material.ROCK);
    public static final Block LISTED_BLOCK_28 = new Block(Material.ROCK);
    public static final Block LISTED_BLOCK_29 = new Block(Material.ROCK);
    public static final Block LISTED_BLOCK_30 = new Block(Material.ROCK);
    public static final Block LISTED_BLOCK_31 = new Block(Material.ROCK);
    public static final Block LISTED_BLOCK_32 = new Block(Material.ROCK);
    public static final Block LISTED_BLOCK_33 = new Block(Material.ROCK);
    public static final Block LISTED_BLOCK_34 = new Block(Material.ROCK);
    public static final Block LISTED_BLOCK_35 = new Block(Material.ROCK);
    public static final Block LISTED_BLOCK_36 = new Block(Material.ROCK);
}
