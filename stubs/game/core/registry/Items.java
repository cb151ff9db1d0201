// Stand-in for the game's item registry: the items that the block files name.
package game.core.registry;

import client.game.init.Blocks;
import client.game.item.Item;

public class Items {
    public static final Item REDSTONE = new Item("redstone");
    public static final Item PLANT = new Item("plant");
    public static final Item PUMPKIN_SEEDS = new Item("pumpkin_seeds");
    public static final Item MELON_SEEDS = new Item("melon_seeds");
    public static final Item FOOD_ITEM = new Item("cake");
    /** The sugar-cane item, which places the cane block. */
    public static final Item WIRE_ITEM = Item.getItemFromBlock(Blocks.REEDS);
}
