// Stand-in for the game's parsing of numbers in structure options: the number, or the fallback when
// the text is none, never below the minimum.
package __i.__s.__r;

public class NumberParser {
    public static int parseInt(String value, int fallback, int min) {
        try {
            return Math.max(min, Integer.parseInt(value));
        } catch (NumberFormatException e) {
            return Math.max(min, fallback);
        }
    }

    public static double parseDouble(String value, double fallback, double min) {
        try {
            return Math.max(min, Double.parseDouble(value));
        } catch (NumberFormatException e) {
            return Math.max(min, fallback);
        }
    }
}
