package client;

/**
 * The client's small number helpers.
 */
public class ClientUtil
{
    /** A slow machine's setting: each dynamic light's tracker looks at its entity at most every 500 ms. */
    public static boolean throttled;

    public static boolean isThrottled()
    {
        return throttled;
    }

    public static double clamp(double value, double min, double max)
    {
        return value < min ? min : (value > max ? max : value);
    }

    /** A new array of the same type with the value after the others. */
    public static Object[] append(Object[] array, Object value)
    {
        Object[] longer = (Object[]) java.lang.reflect.Array.newInstance(array.getClass().getComponentType(), array.length + 1);
        System.arraycopy(array, 0, longer, 0, array.length);
        longer[array.length] = value;
        return longer;
    }
}
