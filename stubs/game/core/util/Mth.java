// Stand-in for the game's maths helpers under their other name (Mth): the same as MathHelper.
package game.core.util;

public class Mth extends MathHelper {
    /** The whole ticks in a time (rounded down). */
    public static int ticksFor(float value) {
        return floor(value);
    }
}
