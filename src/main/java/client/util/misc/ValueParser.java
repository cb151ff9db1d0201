/*
 * Guesses a numeric type for a text value and parses it.
 */
package client.util.misc;

public class ValueParser {

    public static Object parseValue(String str, Object defaultVal) {
        // Any dot forces decimal parsing, so "1.5f" gives Float 1.5, "1.5" gives Double 1.5 and
        // "a.b" throws NumberFormatException; "42" gives Integer 42 and "abc" comes back
        // unchanged.
        if (str.contains(".")) {
            if (str.toLowerCase().contains("f")){
                return Float.parseFloat(str);
            }
            return Double.parseDouble(str);
        } else if (isInteger(str)) {
            return Integer.parseInt(str);
        }

        return str;
    }

    public static boolean isInteger(String string) {
        try {
            Integer.parseInt(string);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

}
