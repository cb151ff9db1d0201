// Stand-in for the graphics mod's helpers that the dynamic lights call: clamping (MathHelper's), the game
// client, and two of its settings: the camera's own entity gives light (a torch in the player's hand), and
// sources under water keep their full light and reach.
package lights;

import game.core.client.GameClient;

public class Mth extends game.core.util.Mth {
    public static boolean ownLight = true;
    public static boolean clearWater;

    public static int clampInt(int value, int min, int max) {
        return clamp(value, min, max);
    }

    public static double clampDouble(double value, double min, double max) {
        return clamp(value, min, max);
    }

    public static GameClient getClient() {
        return GameClient.getInstance();
    }

    public static boolean showsOwnLight() {
        return ownLight;
    }

    public static boolean ignoresDimming() {
        return clearWater;
    }
}
