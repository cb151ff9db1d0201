// Stand-in for the game's dye colour helper: a dye's red, green and blue (0 to 1).
package __i.__s.__z.__mi;

import app.game.item.DyeColor;

public class ColorUtils {
    public static float[] getRgb(DyeColor color) {
        return color.getRgb();
    }
}
