// Stand-in for the game's block constants under the name the world-generation files use: the blocks
// of client.game.init.Blocks under the other names these files give them (lower case, MELON,
// GRASS_BLOCK, TRUNK, FOLIAGE), and the placeholders they name without saying which blocks they are (TRUNK_BLOCK,
// LEAF_BLOCK, FEATURE_BLOCK, HOLDER_BLOCK, SOIL_BLOCK_1..3, SURFACE): each a block registered under its own name. The ground navigator's EMPTY is air, BOUNDARY the barrier.
package game.core.registry;

import game.core.block.Block;

public class Blocks extends client.game.init.Blocks {
    public static final Block GRASS_BLOCK = GRASS;
    public static final Block MELON = MELON_BLOCK;
    public static final Block TRUNK = LOG;
    public static final Block FOLIAGE = LEAVES;
    public static final Block TRUNK_BLOCK = Block.getByName("trunk_block");
    public static final Block LEAF_BLOCK = Block.getByName("leaf_block");
    public static final Block FEATURE_BLOCK = Block.getByName("feature_block");
    public static final Block featureBlock = FEATURE_BLOCK;
    public static final Block HOLDER_BLOCK = Block.getByName("holder_block");
    public static final Block SURFACE = Block.getByName("surface");
    public static final Block SOIL_BLOCK_1 = Block.getByName("soil_block_1");
    public static final Block SOIL_BLOCK_2 = Block.getByName("soil_block_2");
    public static final Block SOIL_BLOCK_3 = Block.getByName("soil_block_3");
    public static final Block air = AIR;
    public static final Block planks = PLANKS;
    public static final Block cobblestone = COBBLESTONE;
    public static final Block dirt = DIRT;
    public static final Block grass = GRASS;
    public static final Block log = LOG;
    public static final Block log2 = LOG2;
    public static final Block sapling = SAPLING;
    public static final Block vine = VINE;
    public static final Block clay = CLAY;
    public static final Block water = WATER;
    public static final Block sand = SAND;
    public static final Block cactus = CACTUS;
    public static final Block stone = STONE;
    public static final Block gravel = GRAVEL;
    public static final Block coal_ore = COAL_ORE;
    public static final Block iron_ore = IRON_ORE;
    public static final Block gold_ore = GOLD_ORE;
    public static final Block redstone_ore = REDSTONE_ORE;
    public static final Block diamond_ore = DIAMOND_ORE;
    public static final Block lapis_ore = LAPIS_ORE;
    public static final Block brown_mushroom = BROWN_MUSHROOM;
    public static final Block red_mushroom = RED_MUSHROOM;
    /** The mushroom that grows on a mooshroom's back. */
    public static final Block MUSHROOM = RED_MUSHROOM;
    public static final Block flowing_water = FLOWING_WATER;
    public static final Block flowing_lava = FLOWING_LAVA;
    public static final __i.__s.__n.BaseFlowerBlock yellow_flower = YELLOW_FLOWER;
    public static final Block EMPTY = AIR;
    public static final Block BOUNDARY = BARRIER;
}
