// Stand-in for the game's math helpers.
package game.core.util;

public class MathHelper {
    public static float sin(float value) {
        return (float) Math.sin(value);
    }

    public static int floorDouble(double value) {
        return (int) Math.floor(value);
    }

    /** The angle in degrees, brought into [-180, 180). */
    public static float wrapAngleTo180(float angle) {
        angle %= 360.0F;
        if (angle >= 180.0F) {
            angle -= 360.0F;
        }
        if (angle < -180.0F) {
            angle += 360.0F;
        }
        return angle;
    }
}
