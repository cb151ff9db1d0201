/*
 * Mutable 3D point whose add methods change the coordinates in place, with a Euclidean distance
 * and a display string.
 */
package client.util.misc;

public class Vector3 {

    double x;
    double y;
    double z;

    public Vector3(double x, double y, double z)
    {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX()
    {
        return x;
    }

    public double getY()
    {
        return y;
    }

    public double getZ()
    {
        return z;
    }

    public void addX(double dx)
    {
        x += dx;
    }

    public void addY(double dy)
    {
        y += dy;
    }

    public void addZ(double dz)
    {
        z += dz;
    }

    public void add(double dx, double dy, double dz)
    {
        y += dy;
        x += dx;
        z += dz;
    }

    /**
     * Euclidean distance: (0,0,0) to (1,2,2) gives 3.
     */
    public double distanceTo(Vector3 other) {
        // Distance is built in two steps: first the horizontal X/Z distance, then that is combined
        // with the Y difference; for (0,0,0) to (3,12,4) that is 5, then 13.
        double dy = Math.abs(other.getY() - y);
        double dz = Math.abs(other.getZ() - z);
        double dx = Math.abs(other.getX() - x);
        double dist = Math.sqrt(dz * dz + dx * dx);
        dist = Math.sqrt(dy * dy + dist * dist);
        return dist;
    }

    /**
     * Prints as "(1.0 | 2.0 | 3.0)".
     */
    public String toDisplayString()
    {
        return "(" +
                x +
                " | " +
                y +
                " | " +
                z +
                ")";
    }
}
