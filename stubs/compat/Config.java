// Stand-in for the render compatibility layer's settings: mipmapped cut-out layers and a loaded shader pack.
package compat;

public class Config {
    /** Cut-out blocks go to the mipmapped layer (the game's mipmap levels above 0). */
    public static boolean mipmaps = true;
    /** A shader pack is loaded: finished layers get their quads' normals. */
    public static boolean shaders;

    public static boolean isMipmaps() {
        return mipmaps;
    }

    public static boolean isShaders() {
        return shaders;
    }

    /** The player items are drawn on client players. */
    public static boolean playerItems = true;

    public static boolean isPlayerItemsEnabled() {
        return playerItems;
    }

    public static void warn(String message) {
        System.err.println("[compat] " + message);
    }
}
