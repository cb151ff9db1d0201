// Stand-in for the game's maths helpers.
package game.core.util;

public class MathUtil {
    public static float sqrt(double value) {
        return (float) Math.sqrt(value);
    }

    /** The angle wrapped into -180 (included) to 180 degrees. */
    public static float normalizeAngle(float angle) {
        angle %= 360.0F;
        if (angle >= 180.0F) {
            angle -= 360.0F;
        }
        if (angle < -180.0F) {
            angle += 360.0F;
        }
        return angle;
    }

    public static int clamp(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }
}
