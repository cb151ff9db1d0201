// Stand-in for the game's maths helpers.
package game.core.util;

import java.util.Random;

public class MathHelper {
    public static float sin(float value) {
        return (float) Math.sin(value);
    }

    /** A whole number from min to max, both included. */
    public static int randomInRange(Random random, int min, int max) {
        return min >= max ? min : random.nextInt(max - min + 1) + min;
    }
}
