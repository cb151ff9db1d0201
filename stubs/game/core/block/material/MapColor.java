// Stand-in for the game's map colours: an index and an RGB colour.
package game.core.block.material;

/**
 * Pairs a map colour's index with its RGB value in final fields; ADOBE is the same object as
 * ORANGE, so the two compare equal with ==.
 */
public class MapColor {
    public static final MapColor AIR = new MapColor(0, 0);
    public static final MapColor GREEN = new MapColor(7, 0x007C00);
    public static final MapColor SAND = new MapColor(2, 0xF7E9A3);
    public static final MapColor STONE = new MapColor(11, 0x707070);
    public static final MapColor WHITE = new MapColor(8, 0xFFFFFF);
    public static final MapColor ORANGE = new MapColor(15, 0xD87F33);
    public static final MapColor MAGENTA = new MapColor(16, 0xB24CD8);
    public static final MapColor LIGHT_BLUE = new MapColor(17, 0x6699D8);
    public static final MapColor YELLOW = new MapColor(18, 0xE5E533);
    public static final MapColor LIME = new MapColor(19, 0x7FCC19);
    public static final MapColor PINK = new MapColor(20, 0xF27FA5);
    public static final MapColor GRAY = new MapColor(21, 0x4C4C4C);
    public static final MapColor SILVER = new MapColor(22, 0x999999);
    public static final MapColor CYAN = new MapColor(23, 0x4C7F99);
    public static final MapColor PURPLE = new MapColor(24, 0x7F3FB2);
    public static final MapColor BLUE = new MapColor(25, 0x334CB2);
    public static final MapColor BROWN = new MapColor(26, 0x664C33);
    public static final MapColor RED = new MapColor(28, 0x993333);
    public static final MapColor BLACK = new MapColor(29, 0x191919);
    public static final MapColor ADOBE = ORANGE;

    public final int colorIndex;
    public final int colorValue;

    public MapColor(int colorIndex, int colorValue) {
        this.colorIndex = colorIndex;
        this.colorValue = colorValue;
    }
}
