// Stand-in: the game's maths helpers under the name some files use (one class: MathHelper).
package game.core.util;

public class MathUtil extends MathHelper {
    public static float normalizeAngle(float angle) {
        return wrapDegrees(angle);
    }

    public static int ceil(float value) {
        return ceilToInt(value);
    }

    public static int ceilToInt(float value) {
        return (int) Math.ceil(value);
    }
}
