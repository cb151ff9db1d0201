// Stand-in for the game's maths helpers.
package game.core.util;

import java.util.Random;

public class MathHelper {
    public static float abs(float value) {
        return Math.abs(value);
    }

    public static float sin(float value) {
        // This stub computes an exact Math.sin, while the game's helper reads a precomputed table,
        // so its values can differ slightly.
        return (float) Math.sin(value);
    }

    public static float cos(float value) {
        // This stub computes an exact Math.cos, not a table lookup as in the game's helper.
        return (float) Math.cos(value);
    }

    public static double sqrt_double(double value) {
        return Math.sqrt(value);
    }

    /** A swing's progress (0 to 1) eased to the share of its arc (the square root). */
    public static float progressToAngle(float progress) {
        return (float) Math.sqrt(progress);
    }

    public static float sqrt(double value) {
        return (float) Math.sqrt(value);
    }

    /** The angle in degrees brought into -180..180. */
    public static float wrapDegrees(float value) {
        value %= 360.0F;
        if (value >= 180.0F) {
            value -= 360.0F;
        }
        if (value < -180.0F) {
            value += 360.0F;
        }
        return value;
    }

    public static double wrapDegrees(double value) {
        value %= 360.0D;
        if (value >= 180.0D) {
            value -= 360.0D;
        }
        if (value < -180.0D) {
            value += 360.0D;
        }
        return value;
    }

    public static float wrapAngle(float value) {
        return wrapDegrees(value);
    }

    public static int clamp(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    /** The colour of the three parts (0..1 each) as RGB. */
    public static int rgb(float r, float g, float b) {
        return (int) (r * 255.0F) << 16 | (int) (g * 255.0F) << 8 | (int) (b * 255.0F);
    }

    public static double clamp(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }

    public static float clamp(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static double atan2(double y, double x) {
        return Math.atan2(y, x);
    }

    public static long floorToLong(double value) {
        return (long) Math.floor(value);
    }

    /** lower below 0, upper above 1, else between them by slide. */
    public static double clampedLerp(double lower, double upper, double slide) {
        return slide < 0.0D ? lower : (slide > 1.0D ? upper : lower + (upper - lower) * slide);
    }

    /** The number in value (fallback when there is none), at least min. */
    public static int getInt(String value, int fallback, int min) {
        return Math.max(min, parseIntOrDefault(value, fallback));
    }

    public static int parseIntOrDefault(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The quotient rounded down (block -1 is in section -1). */
    public static int floorDiv(int value, int divisor) {
        return Math.floorDiv(value, divisor);
    }

    public static int floor(double value) {
        return (int) Math.floor(value);
    }

    /** A whole number from min to max, both included. */
    public static int randomInRange(Random random, int min, int max) {
        return min >= max ? min : random.nextInt(max - min + 1) + min;
    }

    public static int floorFloat(float value) {
        return (int) Math.floor(value);
    }

    public static int ceil(float value) {
        return (int) Math.ceil(value);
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
