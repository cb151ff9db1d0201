// Stand-in for the game's grass colours: a 256x256 colormap indexed by temperature and rainfall.
package game.engine.color;

public class GrassColorizer {
    private static int[] grassBuffer = new int[65536];

    public static void setColormap(int[] colormap) {
        grassBuffer = colormap;
    }

    /** The colour for the temperature and rainfall (0 to 1); pink where the map has no such pixel. */
    public static int getGrassColor(double temperature, double rainfall) {
        rainfall = rainfall * temperature;
        int i = (int) ((1.0D - temperature) * 255.0D);
        int j = (int) ((1.0D - rainfall) * 255.0D);
        int k = j << 8 | i;
        return k >= grassBuffer.length ? 0xFF00FF : grassBuffer[k];
    }
}
