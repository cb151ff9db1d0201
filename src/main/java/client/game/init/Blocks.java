/*
 * Exposes the game's registered blocks as static constants, each fetched by name from
 * Block.REGISTRY through getBlock while the class is being initialized. The class refuses to
 * initialize unless Bootstrap reports that it has already run, so the registry must be filled
 * before any code reads a field here. Fields whose users need type-specific behavior are cast to a
 * narrower block type at load time. A registry entry of an unexpected type therefore fails the
 * whole class at once rather than a later call. The fields are looked up in the order they appear,
 * and no initializer reads another field.
 */
package client.game.init;

import game.core.block.Block;
import game.core.block.FireBlock;
import game.core.block.RedstoneWire;
import game.core.block.SignalWire;
import game.core.block.WireBlock;
import client.game.block.BlockBeacon;
import client.game.block.BlockCactus;
import client.game.block.LevelBlock;
import client.game.block.BlockChest;
import client.game.block.BlockComparator;
import client.game.block.BlockDaylightDetector;
import client.game.block.BlockDeadBush;
import client.game.block.BlockDoublePlant;
import client.game.block.BlockFlower;
import client.game.block.BlockGrass;
import client.game.block.BlockLeaves;
import client.game.block.BlockMushroom;
import client.game.block.BlockMycelium;
import client.game.block.BlockPistonBase;
import client.game.block.BlockPistonExtension;
import client.game.block.BlockPistonHead;
import client.game.block.BlockPortal;
import client.game.block.BlockRepeater;
import client.game.block.BlockSand;
import client.game.block.SkeletonSkullBlock;
import client.game.block.BlockSlab;
import client.game.block.SkyCheckerBlock;
import client.game.block.BlockStainedGlass;
import client.game.block.BlockStainedGlassPane;
import client.game.block.BlockStaticLiquid;
import client.game.block.BlockTallGrass;
import client.game.block.BlockTripWireHook;
import game.core.util.ResourceLocation;
import game.engine.block.PaneBlock;

/**
 * Holds no state except these constants and only reads the registry, never writes it. Because the
 * fields are static final, each lookup runs once per class loader, when the class is first
 * initialized. Entries registered after that point are never seen by these fields.
 */
public class Blocks {
    // Runs before the field initializers below, so no block is looked up before bootstrap.
    static {
        // Initialization, and with it this check, is triggered by the first read of any field,
        // since none of them is a compile-time constant. The JVM wraps the RuntimeException below
        // in an ExceptionInInitializerError. Later reads of any field then fail with
        // NoClassDefFoundError instead of retrying, so running Bootstrap afterwards cannot recover
        // this class in the same class loader.
        if (!Bootstrap.isBootstrapped()) {
            // Reached only when the flag is false; when it is true, the field initializers run top
            // to bottom.
            throw new RuntimeException("Accessed Blocks before Bootstrap!");
        }
    }

    /**
     * Each field is a lookup by the literal string passed to getBlock, and that string is the
     * registry key. Renaming a string changes which entry the field holds, while renaming the
     * field changes nothing at runtime. What comes back for a name with no entry is decided by the
     * registry's getObject, not by this class.
     */
    public static final Block AIR = getBlock("air");
    public static final Block STONE = getBlock("stone");
    /**
     * A cast like this one checks the runtime type during initialization. If the entry under
     * "grass" is not a BlockGrass, a ClassCastException aborts initialization of the whole class,
     * and every other constant becomes unreachable with it. A null entry passes a cast unchanged
     * and is stored as null.
     */
    public static final BlockGrass GRASS = (BlockGrass) getBlock("grass");
    public static final Block DIRT = getBlock("dirt");
    public static final Block COBBLESTONE = getBlock("cobblestone");
    public static final Block PLANKS = getBlock("planks");
    public static final Block SAPLING = getBlock("sapling");
    public static final Block BEDROCK = getBlock("bedrock");
    /**
     * FLOWING_WATER and WATER are declared with different types, SignalWire and BlockStaticLiquid,
     * so the two registry entries must be instances of those respective classes. Code that needs
     * the BlockStaticLiquid type must read WATER. The lava pair below follows the same split.
     */
    public static final SignalWire FLOWING_WATER = (SignalWire) getBlock("flowing_water");
    public static final BlockStaticLiquid WATER = (BlockStaticLiquid) getBlock("water");
    public static final SignalWire FLOWING_LAVA = (SignalWire) getBlock("flowing_lava");
    public static final BlockStaticLiquid LAVA = (BlockStaticLiquid) getBlock("lava");
    public static final BlockSand SAND = (BlockSand) getBlock("sand");
    public static final Block GRAVEL = getBlock("gravel");
    public static final Block GOLD_ORE = getBlock("gold_ore");
    public static final Block IRON_ORE = getBlock("iron_ore");
    public static final Block COAL_ORE = getBlock("coal_ore");
    public static final Block LOG = getBlock("log");
    public static final Block LOG2 = getBlock("log2");
    /**
     * LEAVES and LEAVES2 are separate registry entries that share one declared type. A test
     * against one constant does not match the other, so code handling both must check both.
     */
    public static final BlockLeaves LEAVES = (BlockLeaves) getBlock("leaves");
    public static final BlockLeaves LEAVES2 = (BlockLeaves) getBlock("leaves2");
    public static final Block SPONGE = getBlock("sponge");
    public static final Block GLASS = getBlock("glass");
    public static final Block LAPIS_ORE = getBlock("lapis_ore");
    public static final Block LAPIS_BLOCK = getBlock("lapis_block");
    public static final Block DISPENSER = getBlock("dispenser");
    public static final Block SANDSTONE = getBlock("sandstone");
    public static final Block NOTEBLOCK = getBlock("noteblock");
    public static final Block BED = getBlock("bed");
    public static final Block GOLDEN_RAIL = getBlock("golden_rail");
    public static final Block DETECTOR_RAIL = getBlock("detector_rail");
    /**
     * STICKY_PISTON and PISTON are separate entries that share the BlockPistonBase type, while
     * PISTON_HEAD and PISTON_EXTENSION below each need a type of their own.
     */
    public static final BlockPistonBase STICKY_PISTON = (BlockPistonBase) getBlock("sticky_piston");
    public static final Block WEB = getBlock("web");
    public static final BlockTallGrass TALLGRASS = (BlockTallGrass) getBlock("tallgrass");
    public static final BlockDeadBush DEADBUSH = (BlockDeadBush) getBlock("deadbush");
    public static final BlockPistonBase PISTON = (BlockPistonBase) getBlock("piston");
    public static final BlockPistonHead PISTON_HEAD = (BlockPistonHead) getBlock("piston_head");
    public static final Block WOOL = getBlock("wool");
    public static final BlockPistonExtension PISTON_EXTENSION = (BlockPistonExtension) getBlock("piston_extension");
    public static final BlockFlower YELLOW_FLOWER = (BlockFlower) getBlock("yellow_flower");
    public static final BlockFlower RED_FLOWER = (BlockFlower) getBlock("red_flower");
    public static final BlockMushroom BROWN_MUSHROOM = (BlockMushroom) getBlock("brown_mushroom");
    public static final BlockMushroom RED_MUSHROOM = (BlockMushroom) getBlock("red_mushroom");
    public static final Block GOLD_BLOCK = getBlock("gold_block");
    public static final Block IRON_BLOCK = getBlock("iron_block");
    /**
     * The double and single slab entries both cast to BlockSlab, so the type alone does not tell
     * them apart; identity comparisons must name the specific field. The wooden and the second
     * stone slab pairs further down work the same way.
     */
    public static final BlockSlab DOUBLE_STONE_SLAB = (BlockSlab) getBlock("double_stone_slab");
    public static final BlockSlab STONE_SLAB = (BlockSlab) getBlock("stone_slab");
    public static final Block BRICK_BLOCK = getBlock("brick_block");
    public static final Block TNT = getBlock("tnt");
    public static final Block BOOKSHELF = getBlock("bookshelf");
    public static final Block MOSSY_COBBLESTONE = getBlock("mossy_cobblestone");
    public static final Block OBSIDIAN = getBlock("obsidian");
    public static final Block TORCH = getBlock("torch");
    /**
     * FIRE's type is imported from game.core.block, unlike most narrow types here, which come from
     * client.game.block. The import, not the simple name, decides which class the registry entry
     * must be an instance of.
     */
    public static final FireBlock FIRE = (FireBlock) getBlock("fire");
    public static final Block MOB_SPAWNER = getBlock("mob_spawner");
    public static final Block OAK_STAIRS = getBlock("oak_stairs");
    public static final BlockChest CHEST = (BlockChest) getBlock("chest");
    /**
     * The entry under "redstone_wire" must be a WireBlock, or initialization fails at this line.
     */
    public static final WireBlock REDSTONE_WIRE = (WireBlock) getBlock("redstone_wire");
    public static final Block DIAMOND_ORE = getBlock("diamond_ore");
    public static final Block DIAMOND_BLOCK = getBlock("diamond_block");
    public static final Block CRAFTING_TABLE = getBlock("crafting_table");
    public static final Block WHEAT = getBlock("wheat");
    public static final Block FARMLAND = getBlock("farmland");
    public static final Block FURNACE = getBlock("furnace");
    /**
     * FURNACE and LIT_FURNACE are distinct entries typed only as Block, so a check against one
     * constant does not match a block that is the other. The same holds for the redstone ore,
     * torch and lamp pairs below.
     */
    public static final Block LIT_FURNACE = getBlock("lit_furnace");
    public static final Block STANDING_SIGN = getBlock("standing_sign");
    public static final Block WOODEN_DOOR = getBlock("wooden_door");
    public static final Block SPRUCE_DOOR = getBlock("spruce_door");
    public static final Block BIRCH_DOOR = getBlock("birch_door");
    public static final Block JUNGLE_DOOR = getBlock("jungle_door");
    public static final Block ACACIA_DOOR = getBlock("acacia_door");
    public static final Block DARK_OAK_DOOR = getBlock("dark_oak_door");
    public static final Block LADDER = getBlock("ladder");
    public static final Block RAIL = getBlock("rail");
    public static final Block STONE_STAIRS = getBlock("stone_stairs");
    public static final Block WALL_SIGN = getBlock("wall_sign");
    public static final Block LEVER = getBlock("lever");
    public static final Block STONE_PRESSURE_PLATE = getBlock("stone_pressure_plate");
    public static final Block IRON_DOOR = getBlock("iron_door");
    public static final Block WOODEN_PRESSURE_PLATE = getBlock("wooden_pressure_plate");
    public static final Block REDSTONE_ORE = getBlock("redstone_ore");
    public static final Block LIT_REDSTONE_ORE = getBlock("lit_redstone_ore");
    public static final Block UNLIT_REDSTONE_TORCH = getBlock("unlit_redstone_torch");
    public static final Block REDSTONE_TORCH = getBlock("redstone_torch");
    public static final Block STONE_BUTTON = getBlock("stone_button");
    public static final Block SNOW_LAYER = getBlock("snow_layer");
    public static final Block ICE = getBlock("ice");
    public static final Block SNOW = getBlock("snow");
    public static final BlockCactus CACTUS = (BlockCactus) getBlock("cactus");
    public static final Block CLAY = getBlock("clay");
    /**
     * The entry under "reeds" must be an instance of RedstoneWire, checked at load time like every
     * other narrow cast in this class.
     */
    public static final RedstoneWire REEDS = (RedstoneWire) getBlock("reeds");
    public static final Block JUKEBOX = getBlock("jukebox");
    public static final Block FENCE = getBlock("fence");
    public static final Block SPRUCE_FENCE = getBlock("spruce_fence");
    public static final Block BIRCH_FENCE = getBlock("birch_fence");
    public static final Block JUNGLE_FENCE = getBlock("jungle_fence");
    public static final Block DARK_OAK_FENCE = getBlock("dark_oak_fence");
    public static final Block ACACIA_FENCE = getBlock("acacia_fence");
    public static final Block PUMPKIN = getBlock("pumpkin");
    public static final Block NETHERRACK = getBlock("netherrack");
    public static final Block SOUL_SAND = getBlock("soul_sand");
    public static final Block GLOWSTONE = getBlock("glowstone");
    public static final BlockPortal PORTAL = (BlockPortal) getBlock("portal");
    public static final Block LIT_PUMPKIN = getBlock("lit_pumpkin");
    public static final Block CAKE = getBlock("cake");
    /**
     * Both repeater entries share the BlockRepeater type, as both comparator entries further down
     * share BlockComparator. The powered and unpowered states are told apart only by which
     * constant a block equals.
     */
    public static final BlockRepeater UNPOWERED_REPEATER = (BlockRepeater) getBlock("unpowered_repeater");
    public static final BlockRepeater POWERED_REPEATER = (BlockRepeater) getBlock("powered_repeater");
    public static final Block TRAPDOOR = getBlock("trapdoor");
    public static final Block MONSTER_EGG = getBlock("monster_egg");
    public static final Block STONEBRICK = getBlock("stonebrick");
    public static final Block BROWN_MUSHROOM_BLOCK = getBlock("brown_mushroom_block");
    public static final Block RED_MUSHROOM_BLOCK = getBlock("red_mushroom_block");
    public static final Block IRON_BARS = getBlock("iron_bars");
    public static final Block GLASS_PANE = getBlock("glass_pane");
    public static final Block MELON_BLOCK = getBlock("melon_block");
    public static final Block PUMPKIN_STEM = getBlock("pumpkin_stem");
    public static final Block MELON_STEM = getBlock("melon_stem");
    public static final Block VINE = getBlock("vine");
    public static final Block FENCE_GATE = getBlock("fence_gate");
    public static final Block SPRUCE_FENCE_GATE = getBlock("spruce_fence_gate");
    public static final Block BIRCH_FENCE_GATE = getBlock("birch_fence_gate");
    public static final Block JUNGLE_FENCE_GATE = getBlock("jungle_fence_gate");
    public static final Block DARK_OAK_FENCE_GATE = getBlock("dark_oak_fence_gate");
    public static final Block ACACIA_FENCE_GATE = getBlock("acacia_fence_gate");
    public static final Block BRICK_STAIRS = getBlock("brick_stairs");
    public static final Block STONE_BRICK_STAIRS = getBlock("stone_brick_stairs");
    public static final BlockMycelium MYCELIUM = (BlockMycelium) getBlock("mycelium");
    public static final Block WATERLILY = getBlock("waterlily");
    public static final Block NETHER_BRICK = getBlock("nether_brick");
    public static final Block NETHER_BRICK_FENCE = getBlock("nether_brick_fence");
    public static final Block NETHER_BRICK_STAIRS = getBlock("nether_brick_stairs");
    public static final Block NETHER_WART = getBlock("nether_wart");
    public static final Block ENCHANTING_TABLE = getBlock("enchanting_table");
    public static final Block BREWING_STAND = getBlock("brewing_stand");
    /**
     * The entry under "cauldron" must be a LevelBlock, or this cast fails class initialization.
     */
    public static final LevelBlock CAULDRON = (LevelBlock) getBlock("cauldron");
    public static final Block END_PORTAL = getBlock("end_portal");
    public static final Block END_PORTAL_FRAME = getBlock("end_portal_frame");
    public static final Block END_STONE = getBlock("end_stone");
    public static final Block DRAGON_EGG = getBlock("dragon_egg");
    public static final Block REDSTONE_LAMP = getBlock("redstone_lamp");
    public static final Block LIT_REDSTONE_LAMP = getBlock("lit_redstone_lamp");
    public static final BlockSlab DOUBLE_WOODEN_SLAB = (BlockSlab) getBlock("double_wooden_slab");
    public static final BlockSlab WOODEN_SLAB = (BlockSlab) getBlock("wooden_slab");
    public static final Block COCOA = getBlock("cocoa");
    public static final Block SANDSTONE_STAIRS = getBlock("sandstone_stairs");
    public static final Block EMERALD_ORE = getBlock("emerald_ore");
    public static final Block ENDER_CHEST = getBlock("ender_chest");
    public static final BlockTripWireHook TRIPWIRE_HOOK = (BlockTripWireHook) getBlock("tripwire_hook");
    public static final Block TRIPWIRE = getBlock("tripwire");
    public static final Block EMERALD_BLOCK = getBlock("emerald_block");
    public static final Block SPRUCE_STAIRS = getBlock("spruce_stairs");
    public static final Block BIRCH_STAIRS = getBlock("birch_stairs");
    public static final Block JUNGLE_STAIRS = getBlock("jungle_stairs");
    public static final Block COMMAND_BLOCK = getBlock("command_block");
    public static final BlockBeacon BEACON = (BlockBeacon) getBlock("beacon");
    public static final Block COBBLESTONE_WALL = getBlock("cobblestone_wall");
    public static final Block FLOWER_POT = getBlock("flower_pot");
    public static final Block CARROTS = getBlock("carrots");
    /**
     * The key is used exactly as written; it follows the same lookup as every other field.
     */
    public static final Block TEMPT_ITEM_C = getBlock("tempt_item_c");
    public static final Block POTATOES = getBlock("potatoes");
    public static final Block WOODEN_BUTTON = getBlock("wooden_button");
    public static final SkeletonSkullBlock SKULL = (SkeletonSkullBlock) getBlock("skull");
    public static final Block ANVIL = getBlock("anvil");
    public static final Block TRAPPED_CHEST = getBlock("trapped_chest");
    public static final Block LIGHT_WEIGHTED_PRESSURE_PLATE = getBlock("light_weighted_pressure_plate");
    public static final Block HEAVY_WEIGHTED_PRESSURE_PLATE = getBlock("heavy_weighted_pressure_plate");
    public static final BlockComparator UNPOWERED_COMPARATOR = (BlockComparator) getBlock("unpowered_comparator");
    public static final BlockComparator POWERED_COMPARATOR = (BlockComparator) getBlock("powered_comparator");
    /**
     * Both daylight detector entries must be BlockDaylightDetector instances, and they remain
     * distinct objects even though they share a type.
     */
    public static final BlockDaylightDetector DAYLIGHT_DETECTOR = (BlockDaylightDetector) getBlock("daylight_detector");
    public static final BlockDaylightDetector DAYLIGHT_DETECTOR_INVERTED = (BlockDaylightDetector) getBlock("daylight_detector_inverted");
    public static final Block REDSTONE_BLOCK = getBlock("redstone_block");
    public static final Block QUARTZ_ORE = getBlock("quartz_ore");
    /**
     * HOPPER is cast to PaneBlock from game.engine.block, a third package, so that class is the
     * one the registry entry must extend.
     */
    public static final PaneBlock HOPPER = (PaneBlock) getBlock("hopper");
    public static final Block QUARTZ_BLOCK = getBlock("quartz_block");
    public static final Block QUARTZ_STAIRS = getBlock("quartz_stairs");
    public static final Block ACTIVATOR_RAIL = getBlock("activator_rail");
    public static final Block DROPPER = getBlock("dropper");
    public static final Block STAINED_HARDENED_CLAY = getBlock("stained_hardened_clay");
    public static final Block BARRIER = getBlock("barrier");
    public static final Block IRON_TRAPDOOR = getBlock("iron_trapdoor");
    public static final Block HAY_BLOCK = getBlock("hay_block");
    public static final Block CARPET = getBlock("carpet");
    public static final Block HARDENED_CLAY = getBlock("hardened_clay");
    public static final Block COAL_BLOCK = getBlock("coal_block");
    public static final Block PACKED_ICE = getBlock("packed_ice");
    public static final Block ACACIA_STAIRS = getBlock("acacia_stairs");
    public static final Block DARK_OAK_STAIRS = getBlock("dark_oak_stairs");
    public static final Block SLIME = getBlock("slime");
    public static final BlockDoublePlant DOUBLE_PLANT = (BlockDoublePlant) getBlock("double_plant");
    public static final BlockStainedGlass STAINED_GLASS = (BlockStainedGlass) getBlock("stained_glass");
    /**
     * The stained glass pane is the only pane given a narrow type; GLASS_PANE above is a plain
     * Block, so code needing BlockStainedGlassPane methods can only use this field.
     */
    public static final BlockStainedGlassPane STAINED_GLASS_PANE = (BlockStainedGlassPane) getBlock("stained_glass_pane");
    public static final Block PRISMARINE = getBlock("prismarine");
    public static final Block SEA_LANTERN = getBlock("sea_lantern");
    public static final Block STANDING_BANNER = getBlock("standing_banner");
    public static final Block WALL_BANNER = getBlock("wall_banner");
    public static final Block RED_SANDSTONE = getBlock("red_sandstone");
    public static final Block RED_SANDSTONE_STAIRS = getBlock("red_sandstone_stairs");
    public static final BlockSlab DOUBLE_STONE_SLAB2 = (BlockSlab) getBlock("double_stone_slab2");
    public static final BlockSlab STONE_SLAB2 = (BlockSlab) getBlock("stone_slab2");
    /**
     * Last of the named blocks before the placeholder entries, which are looked up the same way.
     */
    public static final Block OBSERVER = getBlock("observer");
    /**
     * Placeholders that the fire and ice code read without saying which blocks they are: each is a
     * block of its own, registered under the placeholder's name.
     */
    public static final Block FLAMMABLE_BLOCK_1 = getBlock("flammable_block_1");
    /**
     * The numeric suffix is part of the registry key, so FLAMMABLE_BLOCK_n reads the entry named
     * "flammable_block_n". There are 34 such fields, numbered from 1 to 34 with no gaps.
     */
    public static final Block FLAMMABLE_BLOCK_2 = getBlock("flammable_block_2");
    public static final Block FLAMMABLE_BLOCK_3 = getBlock("flammable_block_3");
    public static final Block FLAMMABLE_BLOCK_4 = getBlock("flammable_block_4");
    public static final Block FLAMMABLE_BLOCK_5 = getBlock("flammable_block_5");
    public static final Block FLAMMABLE_BLOCK_6 = getBlock("flammable_block_6");
    public static final Block FLAMMABLE_BLOCK_7 = getBlock("flammable_block_7");
    public static final Block FLAMMABLE_BLOCK_8 = getBlock("flammable_block_8");
    public static final Block FLAMMABLE_BLOCK_9 = getBlock("flammable_block_9");
    public static final Block FLAMMABLE_BLOCK_10 = getBlock("flammable_block_10");
    public static final Block FLAMMABLE_BLOCK_11 = getBlock("flammable_block_11");
    public static final Block FLAMMABLE_BLOCK_12 = getBlock("flammable_block_12");
    public static final Block FLAMMABLE_BLOCK_13 = getBlock("flammable_block_13");
    public static final Block FLAMMABLE_BLOCK_14 = getBlock("flammable_block_14");
    public static final Block FLAMMABLE_BLOCK_15 = getBlock("flammable_block_15");
    public static final Block FLAMMABLE_BLOCK_16 = getBlock("flammable_block_16");
    public static final Block FLAMMABLE_BLOCK_17 = getBlock("flammable_block_17");
    public static final Block FLAMMABLE_BLOCK_18 = getBlock("flammable_block_18");
    public static final Block FLAMMABLE_BLOCK_19 = getBlock("flammable_block_19");
    public static final Block FLAMMABLE_BLOCK_20 = getBlock("flammable_block_20");
    public static final Block FLAMMABLE_BLOCK_21 = getBlock("flammable_block_21");
    public static final Block FLAMMABLE_BLOCK_22 = getBlock("flammable_block_22");
    public static final Block FLAMMABLE_BLOCK_23 = getBlock("flammable_block_23");
    public static final Block FLAMMABLE_BLOCK_24 = getBlock("flammable_block_24");
    public static final Block FLAMMABLE_BLOCK_25 = getBlock("flammable_block_25");
    public static final Block FLAMMABLE_BLOCK_26 = getBlock("flammable_block_26");
    public static final Block FLAMMABLE_BLOCK_27 = getBlock("flammable_block_27");
    public static final Block FLAMMABLE_BLOCK_28 = getBlock("flammable_block_28");
    public static final Block FLAMMABLE_BLOCK_29 = getBlock("flammable_block_29");
    public static final Block FLAMMABLE_BLOCK_30 = getBlock("flammable_block_30");
    public static final Block FLAMMABLE_BLOCK_31 = getBlock("flammable_block_31");
    public static final Block FLAMMABLE_BLOCK_32 = getBlock("flammable_block_32");
    public static final Block FLAMMABLE_BLOCK_33 = getBlock("flammable_block_33");
    public static final Block FLAMMABLE_BLOCK_34 = getBlock("flammable_block_34");
    /**
     * INFINIBURN and ALWAYS_BURN are plain Block fields, so the cast gives no type check and any
     * registered object that passes getBlock's cast is accepted.
     */
    public static final Block INFINIBURN = getBlock("infiniburn");
    public static final Block ALWAYS_BURN = getBlock("always_burn");
    /**
     * SKY_CHECKER is the only placeholder-group field with a narrow type, so a wrong entry under
     * "sky_checker" fails the whole class here.
     */
    public static final SkyCheckerBlock SKY_CHECKER = (SkyCheckerBlock) getBlock("sky_checker");
    /**
     * Typed only as Block, like the surrounding placeholder fields.
     */
    public static final Block LIT_REPLACEMENT = getBlock("lit_replacement");
    /** Blocks that no file says which of the game's they are, under their own names. */
    public static final Block EXTRA_BLOCK = getBlock("extra_block");
    /**
     * The last lookup in the class, so a failure here comes only after every field above has been
     * assigned.
     */
    public static final Block FLAGGED_BLOCK = getBlock("flagged_block");

    /**
     * Builds a fresh ResourceLocation from the name on each call and asks Block.REGISTRY for the
     * matching entry. It is private and called only from the field initializers, once per field,
     * all during class initialization.
     */
    private static Block getBlock(String name) {
        // The cast to Block runs before any narrower cast at the field. An entry that is not a
        // Block at all therefore fails here with ClassCastException, inside class initialization
        // like the others.
        return (Block) Block.REGISTRY.getObject(new ResourceLocation(name));
    }
}
