package __h;

/**
 * The boxed integers 0 to 4095 (a chunk section's cell indices), made once.
 */
public class IntegerCache {
    private static final Integer[] CACHE = new Integer[4096];

    static {
        for (int i = 0; i < CACHE.length; ++i) {
            CACHE[i] = Integer.valueOf(i);
        }
    }

    public static Integer toIndex(int value) {
        return value >= 0 && value < CACHE.length ? CACHE[value] : Integer.valueOf(value);
    }

    /** toIndex's other name (the dynamic lights key their sources by entity id). */
    public static Integer valueOf(int value) {
        return toIndex(value);
    }
}
