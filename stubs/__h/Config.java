// Stand-in for the graphics mod's settings: whether its custom colours (a resource pack's colour tables) are on.
package __h;

public class Config {
    public static boolean customColors;

    public static boolean isCustomColors() {
        return customColors;
    }
}
