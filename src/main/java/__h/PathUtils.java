package __h;

/**
 * Path helpers for pack entries.
 */
public class PathUtils {
    /**
     * The path's parts (split at either slash) joined with the separator, without a leading or trailing one:
     * "/shaders\\final.fsh" gives "shaders/final.fsh".
     */
    public static String join(String path, String separator) {
        StringBuilder joined = new StringBuilder();
        for (String part : path.split("[/\\\\]+")) {
            if (!part.isEmpty()) {
                joined.append(joined.length() == 0 ? "" : separator).append(part);
            }
        }
        return joined.toString();
    }
}
