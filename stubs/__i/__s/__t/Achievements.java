// Stand-in for the game's achievement list: the registered achievements and the bounds of their
// grid, which each achievement widens as it is made; the game's achievements that the files name
// (opening the inventory, taken when the player first opens it; spawning the wither and a full beacon).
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
    public static final Achievement SPAWN_WITHER = new Achievement("achievement.spawnWither", "spawnWither", 7, 12, game.core.block.Block.getByName("skull"), null).register();
    public static final Achievement FULL_BEACON = new Achievement("achievement.fullBeacon", "fullBeacon", 7, 8, game.core.block.Block.getByName("beacon"), SPAWN_WITHER).register();
}
