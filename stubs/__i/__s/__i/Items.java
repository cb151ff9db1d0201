// Stand-in for the game's item registry: the items that the blocks drop or are picked as.
package __i.__s.__i;

import client.game.item.Item;

public class Items {
    public static final Item PLANT = new Item("plant");
    public static final Item PUMPKIN_SEEDS = new Item("pumpkin_seeds");
    public static final Item MELON_SEEDS = new Item("melon_seeds");
}
