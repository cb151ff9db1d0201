package client.core.util;

import java.awt.Color;

/**
 * Colour arithmetic on ARGB ints.
 */
public class ColorUtil {
    /** The colour with its alpha replaced: 0.5 gives half-transparent. */
    public static int toInt(Color color) {
        return color.getRGB();
    }

    public static int withAlpha(int color, float alpha) {
        return (int) (Math.max(0.0F, Math.min(1.0F, alpha)) * 255.0F) << 24 | color & 0xFFFFFF;
    }
}
