/*
 * Holds a 2D pair of coordinates with a Euclidean distance and a display string such as "(1.0 |
 * 2.0)".
 */
package client.util.misc;

public class Vector2 {

    double x;
    double y;

    public Vector2(double x, double y)
    {
        this.x = x;
        this.y = y;
    }

    public double getX()
    {
        return x;
    }

    public double getY()
    {
        return y;
    }

    /**
     * Squares the absolute differences, so argument order doesn't matter: (0,0) to (3,4) gives 5.
     */
    public double distanceTo(Vector2 other) {
        double dx = Math.abs(this.x - other.getX());
        double dy = Math.abs(this.y - other.getY());
        double dist = Math.sqrt(dx * dx + dy * dy);
        return dist;
    }

    public String toDisplayString()
    {
        return "(" +
                x +
                " | " +
                y +
                ")";
    }
}
