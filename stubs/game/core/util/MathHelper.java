// Stand-in for the game's math helpers.
package game.core.util;

public class MathHelper {
    public static float sin(float value) {
        return (float) Math.sin(value);
    }
}
