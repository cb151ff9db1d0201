// Stand-in for the game's block constants under the name the pine and the crown feature use: dirt and
// grass, and the placeholders they name without saying which blocks they are (ROOT, TRUNK_FILTERS,
// LEAF_FILTERS, BRANCH_MATCHERS, LEAF_MATCHERS, TRUNK_MATCHERS), each a block registered under its own
// name with the properties the code sets on it.
package game.engine.registry;

import client.game.init.Blocks;
import game.core.block.Block;

public class Registries {
    public static final Block DIRT = Blocks.DIRT;
    public static final Block GRASS_BLOCK = Blocks.GRASS;
    public static final Block ROOT = Block.getByName("root");
    public static final Block TRUNK_FILTERS = Block.getByName("trunk_filters");
    public static final Block LEAF_FILTERS = Block.getByName("leaf_filters");
    public static final Block BRANCH_MATCHERS = Block.getByName("branch_matchers");
    public static final Block LEAF_MATCHERS = Block.getByName("leaf_matchers");
    public static final Block TRUNK_MATCHERS = Block.getByName("trunk_matchers");
}
