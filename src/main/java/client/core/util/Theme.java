package client.core.util;

/**
 * The click GUI's colours.
 */
public enum Theme {
    primary(0xFF1E1E24),
    secondary(0xFF4F8CFF),
    selected(0xFF4F8CFF),
    enabled(0xFFB0B0B0),
    disabled(0xFF505058),
    track(0xFF606068),
    text(0xFFFFFFFF),
    surface(0xE01E1E24),
    caption(0xFFFFFFFF),
    glow(0xFF4F8CFF),
    menuStyle(0xFF1E1E24),
    itemStyle(0xFF4F8CFF);

    public final int color;

    Theme(int color) {
        this.color = color;
    }

    /** The accent colour: filled sliders, switches that are on, outlines. */
    public static int colorValue() {
        return secondary.color;
    }
}
