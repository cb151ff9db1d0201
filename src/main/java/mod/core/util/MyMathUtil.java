/*
 * A value below min gives min and one above max gives max; NaN fails both tests and is returned
 * unchanged.
 */
package mod.core.util;

public class MyMathUtil {
    /** The value, kept within min and max. */
    public static float clamp(float value, float min, float max) {
        return value < min ? min : value > max ? max : value;
    }
}
