// Stand-in for the game's item constants: each read from the item registry by name when this class
// is first used (after the bootstrap has registered the items).
package __i.__s.__i;

import client.game.init.Bootstrap;
import client.game.item.EnchantedBookItem;
import client.game.item.Item;

public class Items {
    static {
        if (!Bootstrap.isBootstrapped()) {
            throw new RuntimeException("Accessed Items before Bootstrap!");
        }
    }

    public static final Item apple = get("apple");
    public static final Item arrow = get("arrow");
    public static final Item bow = get("bow");
    public static final Item compass = get("compass");
    public static final EnchantedBookItem enchantedBook = (EnchantedBookItem) get("enchanted_book");
    public static final Item goldenSword = get("golden_sword");
    public static final Item ironAxe = get("iron_axe");
    public static final Item lavaBucket = get("lava_bucket");
    public static final Item minecart = get("minecart");
    public static final Item potion = get("potion");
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

    private static Item get(String name) {
        Item item = Item.getByName(name);
        if (item == null) {
            throw new IllegalStateException("Invalid Item requested: " + name);
        }
        return item;
    }
}
