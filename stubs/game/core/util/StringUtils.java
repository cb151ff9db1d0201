// Stand-in for the game's string helpers: formatting codes taken out, an empty or missing text.
package game.core.util;

public class StringUtils {
    public static String stripControlCodes(String text) {
        return text == null ? null : text.replaceAll("(?i)\u00a7[0-9A-FK-OR]", "");
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
