/*
 * Maps a temperature and humidity pair to a colour from a replaceable 65536-entry table, and
 * supplies three fixed colour constants.
 */
package app.game.world;

public class ColorLookup
{
    private static int[] lookup = new int[65536];

    public static void setLookup(int[] table)
    {
        lookup = table;
    }

    public static int getColor(double temperature, double humidity)
    {
        // Humidity is scaled by temperature before indexing; e.g. temperature 1.0 and humidity 0.5
        // give i 0 and j 127, so the index is 127<<8 = 32512.
        humidity *= temperature;
        int i = (int)((1.0D - temperature) * 255.0D);
        int j = (int)((1.0D - humidity) * 255.0D);
        return lookup[j << 8 | i];
    }

    public static int getColorA()
    {
        return 0x619961;
    }

    public static int getColorB()
    {
        return 0x80a755;
    }

    public static int getColorC()
    {
        return 0x48B518;
    }
}
