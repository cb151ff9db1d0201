// Stand-in for the game's formatting codes that a list's title header starts with: its colour, then its style (bold).
package game.core.util;

public class TextFormat {
    public static final String COLOR_PREFIX = TextColor.WHITE.toString();
    public static final String STYLE_PREFIX = "\u00a7l";
}
