package __h;

/**
 * String helpers.
 */
public class StringUtil {
    /** The values separated by ", ". */
    public static String join(String[] values) {
        return String.join(", ", values);
    }
}
