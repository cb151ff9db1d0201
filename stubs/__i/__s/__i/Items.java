// Stand-in for the game's item constants: each read from the item registry by name when this class
// is first used (after the bootstrap has registered the items).
package __i.__s.__i;

import client.game.init.Bootstrap;
import client.game.item.EnchantedBookItem;
import client.game.item.FilledMapItem;
import client.game.item.Item;

public class Items {
    static {
        if (!Bootstrap.isBootstrapped()) {
            throw new RuntimeException("Accessed Items before Bootstrap!");
        }
    }

    public static final Item apple = get("apple");
    /** The dungeon chests' loot, under the names the dungeon feature uses. */
    public static final Item SADDLE = get("saddle");
    public static final Item IRON_INGOT = get("iron_ingot");
    public static final Item DIAMOND = get("diamond");
    public static final Item GOLD_INGOT = get("gold_ingot");
    public static final Item EMERALD = get("emerald");
    public static final Item BREAD = get("bread");
    public static final Item WHEAT = get("wheat");
    public static final Item GUNPOWDER = get("gunpowder");
    public static final Item STRING = get("string");
    public static final Item BUCKET = get("bucket");
    public static final Item GOLDEN_APPLE = get("golden_apple");
    public static final Item REDSTONE = get("redstone");
    public static final Item RECORD_13 = get("record_13");
    public static final Item RECORD_CAT = get("record_cat");
    public static final Item NAME_TAG = get("name_tag");
    public static final Item GOLDEN_HORSE_ARMOR = get("golden_horse_armor");
    public static final Item IRON_HORSE_ARMOR = get("iron_horse_armor");
    public static final Item DIAMOND_HORSE_ARMOR = get("diamond_horse_armor");
    public static final EnchantedBookItem ENCHANTED_BOOK = (EnchantedBookItem) get("enchanted_book");
    public static final Item arrow = get("arrow");
    public static final Item bow = get("bow");
    public static final Item compass = get("compass");
    public static final EnchantedBookItem enchantedBook = (EnchantedBookItem) get("enchanted_book");
    public static final Item goldenSword = get("golden_sword");
    public static final Item ironAxe = get("iron_axe");
    public static final Item lavaBucket = get("lava_bucket");
    public static final Item minecart = get("minecart");
    public static final Item potion = get("potion");
    public static final client.game.item.PotionItem POTION = (client.game.item.PotionItem) potion;
    public static final Item redstone = get("redstone");
    public static final Item saddle = get("saddle");
    public static final Item spawnEgg = get("spawn_egg");
    public static final Item stick = get("stick");
    public static final Item tntMinecart = get("tnt_minecart");
    public static final Item banner = get("banner");
    /** The items of the plant blocks: nether wart, and the seeds that place the stems. */
    public static final Item PLANT = get("nether_wart");
    public static final Item PUMPKIN_SEEDS = get("pumpkin_stem");
    public static final Item MELON_SEEDS = get("melon_stem");
    /** The cake's item. */
    public static final Item FOOD_ITEM = get("cake");
    /** The items of crafting and smelting. */
    public static final Item paper = get("paper");
    public static final Item reeds = get("reeds");
    public static final Item book = get("book");
    public static final Item writableBook = get("writable_book");
    public static final Item dye = get("dye");
    public static final Item feather = get("feather");
    public static final Item diamond = get("diamond");
    public static final Item ironIngot = get("iron_ingot");
    public static final Item goldIngot = get("gold_ingot");
    public static final Item bowl = get("bowl");
    public static final Item string = get("string");
    public static final Item gunpowder = get("gunpowder");
    public static final Item bread = get("bread");
    public static final Item flint = get("flint");
    public static final Item painting = get("painting");
    public static final Item sign = get("sign");
    public static final Item snowball = get("snowball");
    public static final Item leather = get("leather");
    public static final Item brick = get("brick");
    public static final Item clayBall = get("clay_ball");
    public static final Item slimeBall = get("slime_ball");
    public static final Item magmaCream = get("magma_cream");
    /** What the ghast drops. */
    public static final Item GHAST_TEAR = get("ghast_tear");
    /** The items that the sheep's interaction names (plain items of their own; SHEARS_REPAIR wears). */
    public static final Item SHEARS = get("shears");
    public static final Item SHEARS_DAMAGED = get("shears_damaged");
    public static final Item SHEARS_REPAIR = get("shears_repair");
    /** The placeholders that the rabbit names (what tempts it, what it drops): plain items of their own. */
    public static final Item TEMPT_ITEM_A = get("tempt_item_a");
    public static final Item TEMPT_ITEM_B = get("tempt_item_b");
    public static final Item BASE_DROP = get("base_drop");
    public static final Item DROP_COMMON = get("drop_common");
    public static final Item DROP_COOKED = get("drop_cooked");
    public static final Item DROP_RAW = get("drop_raw");
    /** What a villager plants. */
    public static final Item WHEAT_SEEDS = get("wheat_seeds");
    public static final Item CARROT = get("carrot");
    public static final Item POTATO = get("potato");
    public static final Item egg = get("egg");
    public static final Item clock = get("clock");
    public static final Item glowstoneDust = get("glowstone_dust");
    public static final Item sugar = get("sugar");
    public static final Item melon = get("melon");
    public static final Item enderPearl = get("ender_pearl");
    public static final Item blazeRod = get("blaze_rod");
    public static final Item goldNugget = get("gold_nugget");
    public static final Item glassBottle = get("glass_bottle");
    public static final Item blazePowder = get("blaze_powder");
    /** The items that give the dynamic lights' light, under their names. */
    public static final Item LAVA_BUCKET = lavaBucket;
    public static final Item BLAZE_ROD = blazeRod;
    public static final Item BLAZE_POWDER = blazePowder;
    public static final Item GLOWSTONE_DUST = glowstoneDust;
    public static final Item MAGMA_CREAM = magmaCream;
    public static final Item PRISMARINE_CRYSTALS = get("prismarine_crystals");
    public static final Item NETHER_STAR = get("nether_star");
    public static final Item enderEye = get("ender_eye");
    public static final Item speckledMelon = get("speckled_melon");
    public static final Item fireCharge = get("fire_charge");
    public static final Item itemFrame = get("item_frame");
    public static final Item carrot = get("carrot");
    public static final Item goldenCarrot = get("golden_carrot");
    public static final Item quartz = get("quartz");
    public static final Item rabbitHide = get("rabbit_hide");
    public static final Item armorStand = get("armor_stand");
    public static final Item lead = get("lead");
    public static final Item LEAD = lead;
    public static final Item chestMinecart = get("chest_minecart");
    public static final Item furnaceMinecart = get("furnace_minecart");
    public static final Item hopperMinecart = get("hopper_minecart");
    public static final Item boat = get("boat");
    public static final Item BOAT = boat;
    public static final Item fishingRod = get("fishing_rod");
    public static final Item carrotOnAStick = get("carrot_on_a_stick");
    public static final Item flintAndSteel = get("flint_and_steel");
    public static final Item map = get("map");
    public static final Item bucket = get("bucket");
    public static final Item milkBucket = get("milk_bucket");
    public static final Item coal = get("coal");
    public static final Item goldenApple = get("golden_apple");
    public static final Item woodenSword = get("wooden_sword");
    public static final Item stoneSword = get("stone_sword");
    public static final Item ironSword = get("iron_sword");
    public static final Item diamondSword = get("diamond_sword");
    public static final Item wheat = get("wheat");
    public static final Item bed = get("bed");
    public static final Item cake = get("cake");
    public static final Item brewingStand = get("brewing_stand");
    public static final Item cauldron = get("cauldron");
    public static final Item flowerPot = get("flower_pot");
    public static final Item repeater = get("unpowered_repeater");
    public static final Item comparator = get("unpowered_comparator");
    public static final Item ironDoor = get("iron_door");
    public static final Item oakDoor = get("wooden_door");
    public static final Item spruceDoor = get("spruce_door");
    public static final Item birchDoor = get("birch_door");
    public static final Item jungleDoor = get("jungle_door");
    public static final Item acaciaDoor = get("acacia_door");
    public static final Item darkOakDoor = get("dark_oak_door");
    public static final Item BANNER = get("banner");
    public static final Item STICK = get("stick");
    public static final Item DYE = get("dye");
    public static final Item SKULL = get("skull");
    public static final Item skull = SKULL;
    public static final Item potionItem = get("potion");
    public static final Item waterBucket = get("water_bucket");
    public static final Item fireworks = get("fireworks");
    public static final Item experienceBottle = get("experience_bottle");
    public static final Item BONE = get("bone");
    public static final Item PAPER = get("paper");
    public static final Item MAP = get("map");
    public static final FilledMapItem FILLED_MAP = (FilledMapItem) get("filled_map");
    public static final Item TIER_ONE_TOOL_BLOCK = get("tier_one_tool_block");
    public static final Item TIER_TWO_TOOL_BLOCK = get("tier_two_tool_block");
    public static final Item TIER_THREE_STORAGE_BLOCK = get("tier_three_storage_block");
    public static final Item TIER_FOUR_STORAGE_BLOCK = get("tier_four_storage_block");
    public static final Item TIER_FIVE_STORAGE_BLOCK = get("tier_five_storage_block");
    public static final Item FOURTH_STORAGE_BLOCK = get("fourth_storage_block");
    public static final Item FIFTH_STORAGE_BLOCK = get("fifth_storage_block");
    public static final Item SIXTH_STORAGE_BLOCK = get("sixth_storage_block");
    public static final Item SEVENTH_STORAGE_BLOCK = get("seventh_storage_block");
    public static final Item EIGHTH_STORAGE_BLOCK = get("eighth_storage_block");
    public static final Item NINTH_STORAGE_BLOCK = get("ninth_storage_block");

    /** The smelting table's numbered placeholders: each a plain item of its own, registered under its own name. */
    public static final Item ITEM_1 = get("item_1");
    public static final Item ITEM_2 = get("item_2");
    public static final Item ITEM_3 = get("item_3");
    public static final Item ITEM_4 = get("item_4");
    public static final Item ITEM_5 = get("item_5");
    public static final Item ITEM_6 = get("item_6");
    public static final Item ITEM_7 = get("item_7");
    public static final Item ITEM_8 = get("item_8");
    public static final Item ITEM_9 = get("item_9");
    public static final Item ITEM_10 = get("item_10");
    public static final Item ITEM_11 = get("item_11");
    public static final Item ITEM_12 = get("item_12");
    public static final Item ITEM_13 = get("item_13");
    public static final Item ITEM_14 = get("item_14");
    public static final Item ITEM_15 = get("item_15");
    public static final Item ITEM_16 = get("item_16");
    public static final Item ITEM_17 = get("item_17");
    public static final Item ITEM_18 = get("item_18");
    public static final Item ITEM_19 = get("item_19");
    public static final Item ITEM_20 = get("item_20");
    public static final Item ITEM_21 = get("item_21");
    public static final Item ITEM_22 = get("item_22");
    public static final Item ITEM_23 = get("item_23");
    public static final Item ITEM_24 = get("item_24");
    public static final Item ITEM_25 = get("item_25");

    private static Item get(String name) {
        Item item = Item.getByName(name);
        if (item == null) {
            throw new IllegalStateException("Invalid Item requested: " + name);
        }
        return item;
    }
}
