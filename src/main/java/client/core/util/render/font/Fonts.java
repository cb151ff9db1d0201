package client.core.util.render.font;

import game.core.client.gui.FontRenderer;

/**
 * The client's fonts: the game's font renderer at the sizes the client's screens use.
 */
public class Fonts {
    public static final FontRenderer regular = new FontRenderer(1.0F);
    public static final FontRenderer title = new FontRenderer(2.0F);
    public static final FontRenderer titleFont = regular;
    public static final FontRenderer labelFont = regular;
    public static final FontRenderer menuFont = regular;
    public static final FontRenderer primary = regular;
    public static final FontRenderer secondary = regular;
    public static final FontRenderer bold = regular;
    public static final FontRenderer iconFont = title;
    public static final FontRenderer itemFont = regular;
}
