// Stand-in for the game's lenient number parser: the fallback where the text is not a number.
package game.common.util;

public class NumberParser {
    public static int parseInt(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
