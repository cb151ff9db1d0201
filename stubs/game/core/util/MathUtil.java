// Stand-in for the game's maths helpers.
package game.core.util;

public class MathUtil {
    public static int clamp(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }
}
