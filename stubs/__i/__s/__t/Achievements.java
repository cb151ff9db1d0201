// Stand-in for the game's achievement list: the registered achievements and the bounds of their
// grid, which each achievement widens as it is made; the game's achievements that the files name
// (opening the inventory, taken when the player first opens it).
package __i.__s.__t;

import java.util.ArrayList;
import java.util.List;

public class Achievements {
    public static int minColumn;
    public static int minRow;
    public static int maxColumn;
    public static int maxRow;
    public static final List<Achievement> all = new ArrayList<>();
    public static final Achievement OPEN_INVENTORY = new Achievement("achievement.openInventory", "openInventory", 0, 0, client.game.item.Item.getByName("book"), null).register();
}
