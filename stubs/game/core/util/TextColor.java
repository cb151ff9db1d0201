// Stand-in for the game's chat colours, each with its formatting code.
package game.core.util;

public enum TextColor {
    BLACK('0'), BLUE('1'), GREEN('2'), CYAN('3'), RED('4'), PURPLE('5'), ORANGE('6'), SILVER('7'), GRAY('8'),
    LIGHT_BLUE('9'), LIME('a'), MAGENTA('d'), PINK('c'), YELLOW('e'), WHITE('f');

    private final char code;

    TextColor(char code) {
        this.code = code;
    }

    /** The text without its formatting codes. */
    public static String stripFormatting(String text) {
        return text.replaceAll("\u00a7.", "");
    }

    /** The colour's name as commands and criteria write it (dark_red). */
    public String getFormattedName() {
        return name().toLowerCase(java.util.Locale.ROOT);
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
