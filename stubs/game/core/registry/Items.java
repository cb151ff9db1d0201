// Stand-in for the game's item registry: the items that the block files name.
package game.core.registry;

import client.game.init.Blocks;
import client.game.item.Item;

public class Items {
    public static final Item REDSTONE = Item.getByName("redstone");
    /** The sugar-cane item, which places the cane block. */
    public static final Item WIRE_ITEM = Item.getItemFromBlock(Blocks.REEDS);
    /** A placeholder that ExtraBlock reads without saying which item it is: an item of its own. */
    public static final Item spawnEgg = __i.__s.__i.Items.spawnEgg;
    public static final Item EXTRA_ITEM = Item.getByName("extra_item");
    public static final Item WATER_BUCKET = Item.getByName("water_bucket");
    public static final Item BUCKET = Item.getByName("bucket");
    public static final Item GLASS_BOTTLE = Item.getByName("glass_bottle");
    public static final Item POTION = Item.getByName("potion");
    public static final Item WHEAT = Item.getByName("wheat");
    public static final Item CAULDRON = Item.getItemFromBlock(Blocks.CAULDRON);
}
