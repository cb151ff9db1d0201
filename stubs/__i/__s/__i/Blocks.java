// Stand-in for the game's block constants under the name that the smelting table uses: the blocks'
// constants (client.game.init.Blocks, and the flowers' under the names the flower block uses), and the numbered placeholders BLOCK_n by which the table names
// blocks that the code does not reveal: each a plain block of its own, registered under its own name
// ("block_n") with its item; likewise the cave carver's and the dungeon's placeholders (LIQUID_A...,
// FLOOR_BLOCK, WALL_BLOCK) under their own names.
package __i.__s.__i;

import __i.__s.__n.BaseFlowerBlock;
import game.core.block.Block;

public class Blocks extends client.game.init.Blocks {
    public static final BaseFlowerBlock yellowFlower = YELLOW_FLOWER;
    public static final BaseFlowerBlock redFlower = RED_FLOWER;
    /** The moving piston block and slime under the names that the piston's tile entity uses. */
    public static final client.game.block.BlockPistonExtension movingPiston = PISTON_EXTENSION;
    public static final Block slimeBlock = SLIME;
    /** The golem builds' blocks under the names that the pumpkin uses. */
    public static final Block CAP_PIECE = PUMPKIN;
    public static final Block ALT_CAP_PIECE = LIT_PUMPKIN;
    public static final Block FRAME_BLOCK = SNOW;
    public static final Block RING_BLOCK = IRON_BLOCK;
    public static final Block EMPTY = AIR;
    public static final Block snowLayer = SNOW_LAYER;
    public static final Block pumpkin = PUMPKIN;
    public static final Block air = AIR;
    public static final Block planks = PLANKS;
    public static final Block SPAWNER = MOB_SPAWNER;
    public static final Block LIQUID_A = Block.getByName("liquid_a");
    public static final Block LIQUID_B = Block.getByName("liquid_b");
    public static final Block AIR_FILL = Block.getByName("air_fill");
    public static final Block LAVA_FILL = Block.getByName("lava_fill");
    public static final Block SURFACE_A = Block.getByName("surface_a");
    public static final Block SURFACE_B = Block.getByName("surface_b");
    public static final Block UPPER_A = Block.getByName("upper_a");
    public static final Block UPPER_B = Block.getByName("upper_b");
    public static final Block GRASS_A = Block.getByName("grass_a");
    public static final Block GRASS_B = Block.getByName("grass_b");
    public static final Block FILLER_A = Block.getByName("filler_a");
    public static final Block CARVABLE_A = Block.getByName("carvable_a");
    public static final Block CARVABLE_B = Block.getByName("carvable_b");
    public static final Block CARVABLE_C = Block.getByName("carvable_c");
    public static final Block CARVABLE_D = Block.getByName("carvable_d");
    public static final Block FLOOR_BLOCK = Block.getByName("floor_block");
    public static final Block WALL_BLOCK = Block.getByName("wall_block");
    /** The block that the sheep drops at death: wool. */
    public static final Block SHEEP_LOOT = WOOL;
    public static final Block BLOCK_1 = Block.getByName("block_1");
    public static final Block BLOCK_2 = Block.getByName("block_2");
    public static final Block BLOCK_3 = Block.getByName("block_3");
    public static final Block BLOCK_4 = Block.getByName("block_4");
    public static final Block BLOCK_5 = Block.getByName("block_5");
    public static final Block BLOCK_6 = Block.getByName("block_6");
    public static final Block BLOCK_7 = Block.getByName("block_7");
    public static final Block BLOCK_8 = Block.getByName("block_8");
    public static final Block BLOCK_9 = Block.getByName("block_9");
    public static final Block BLOCK_10 = Block.getByName("block_10");
    public static final Block BLOCK_11 = Block.getByName("block_11");
    public static final Block BLOCK_12 = Block.getByName("block_12");
    public static final Block BLOCK_13 = Block.getByName("block_13");
    public static final Block BLOCK_14 = Block.getByName("block_14");
    public static final Block BLOCK_15 = Block.getByName("block_15");
    public static final Block BLOCK_16 = Block.getByName("block_16");
    public static final Block BLOCK_17 = Block.getByName("block_17");
    public static final Block BLOCK_18 = Block.getByName("block_18");
    public static final Block BLOCK_19 = Block.getByName("block_19");
    public static final Block BLOCK_20 = Block.getByName("block_20");
}
