// Stand-in for the game's tool-enchantment helpers for a harvest: silk touch and fortune.
package game.core.util;

import game.core.data.tile.Tile;

public class Utils {
    public static boolean isValid(Tile tile) {
        return tile.silkTouch > 0;
    }

    public static int getLevel(Tile tile) {
        return tile.fortune;
    }
}
