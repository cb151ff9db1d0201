// Stand-in for the graphics mod's custom colours: a resource pack's colour for each collar dye, where it gives one.
package __h;

import app.game.item.DyeColor;

import java.util.EnumMap;
import java.util.Map;

public class CustomColors {
    /** The pack's collar colours by dye (none loaded: the stand-in reads no pack's colour tables). */
    public static final Map<DyeColor, float[]> wolfCollarColors = new EnumMap<>(DyeColor.class);

    public static float[] getWolfColors(DyeColor dye, float[] rgb) {
        return wolfCollarColors.getOrDefault(dye, rgb);
    }
}
