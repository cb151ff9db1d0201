/*
 * Holds one shared set of static display values, all overwritten by each update call from a Ranged
 * source.
 */
package app.core.attribute.client;

public final class DisplayValues
{

    public static float ratio;
    public static int percent;
    public static String label;
    public static boolean visible;

    public static void update(Ranged ranged, boolean visible)
    {
        // Maximum over minimum, e.g. 20 and 10 give 2.0.
        DisplayValues.ratio = ranged.getMaximum() / ranged.getMinimum();
        DisplayValues.percent = 100;
        DisplayValues.label = ranged.getAttribute().getName();
        DisplayValues.visible = visible;
    }
}
