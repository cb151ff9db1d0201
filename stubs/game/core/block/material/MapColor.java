// Stand-in for the game's map colours: an index and an RGB colour.
package game.core.block.material;

public class MapColor {
    public static final MapColor AIR = new MapColor(0, 0);
    public static final MapColor GREEN = new MapColor(7, 0x007C00);
    public static final MapColor SAND = new MapColor(2, 0xF7E9A3);
    public static final MapColor STONE = new MapColor(11, 0x707070);
    public static final MapColor ADOBE = new MapColor(15, 0xD87F33);

    public final int colorIndex;
    public final int colorValue;

    public MapColor(int colorIndex, int colorValue) {
        this.colorIndex = colorIndex;
        this.colorValue = colorValue;
    }
}
