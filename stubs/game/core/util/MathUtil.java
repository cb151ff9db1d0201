// Stand-in: the game's maths helpers under the name some files use (one class: MathHelper).
package game.core.util;

public class MathUtil extends MathHelper {
    public static float normalizeYaw(float yaw) {
        return wrapDegrees(yaw);
    }

    public static double clamp(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }

    public static float normalizeAngle(float angle) {
        return wrapDegrees(angle);
    }

    public static int ceil(float value) {
        return ceilToInt(value);
    }

    public static int ceilToInt(float value) {
        return (int) Math.ceil(value);
    }

    /** The sine and cosine of a double (the beam's), as the game's tables give them. */
    public static float sin(double value) {
        return sin((float) value);
    }

    public static float cos(double value) {
        return cos((float) value);
    }

    /** sin and cos under the guardian model's names. */
    public static float sine(float value) {
        return sin(value);
    }

    public static float cosine(float value) {
        return cos(value);
    }

    /** A smooth wave in -1..1 along value (the cosine), what the guardian's spikes tremble by. */
    public static float noise(float value) {
        return cos(value);
    }
}
