// Stand-in: the game's point of three doubles under the name and fields (x, y, z) that LineSegment
// uses; one class, Vec3.
package game.engine.util;

import game.core.util.Vec3;

public class Point3D extends Vec3 {
    public final double x;
    public final double y;
    public final double z;

    public Point3D(double x, double y, double z) {
        super(x, y, z);
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double distanceTo(Point3D other) {
        double dx = other.x - x, dy = other.y - y, dz = other.z - z;
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }
}
