package __h;

/**
 * String helpers.
 */
public class StringUtil {
    /** The values separated by ", ". */
    public static String join(String[] values) {
        return String.join(", ", values);
    }

    /** Whether the two are equal, both null counting as equal. */
    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }
}
