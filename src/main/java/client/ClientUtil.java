package client;

/**
 * The client's small number helpers.
 */
public class ClientUtil
{
    public static double clamp(double value, double min, double max)
    {
        return value < min ? min : (value > max ? max : value);
    }
}
