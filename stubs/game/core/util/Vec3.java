// Stand-in for the game's vector of three doubles (a point in the world).
package game.core.util;

public class Vec3 {
    public final double xCoord;
    public final double yCoord;
    public final double zCoord;

    public final double x;
    public final double y;
    public final double z;

    public Vec3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.xCoord = x;
        this.yCoord = y;
        this.zCoord = z;
    }

    public Vec3 normalize() {
        double length = Math.sqrt(x * x + y * y + z * z);
        return length < 1.0E-4D ? new Vec3(0.0D, 0.0D, 0.0D) : new Vec3(x / length, y / length, z / length);
    }

    /** Turned by angle (radians) about the y axis. */
    public Vec3 yRot(float angle) {
        double cos = Math.cos(angle), sin = Math.sin(angle);
        return new Vec3(x * cos + z * sin, y, z * cos - x * sin);
    }

    public double dot(Vec3 other) {
        return x * other.x + y * other.y + z * other.z;
    }

    public double distanceTo(Vec3 other) {
        return Math.sqrt((other.x - x) * (other.x - x) + (other.y - y) * (other.y - y) + (other.z - z) * (other.z - z));
    }

    public Vec3 add(Vec3 other) {
        return new Vec3(xCoord + other.xCoord, yCoord + other.yCoord, zCoord + other.zCoord);
    }

    /** The vector from the point x, y, z to this one. */
    public Vec3 vectorFrom(double x, double y, double z) {
        return new Vec3(this.x - x, this.y - y, this.z - z);
    }

    public Vec3 subtract(Vec3 other) {
        return new Vec3(xCoord - other.xCoord, yCoord - other.yCoord, zCoord - other.zCoord);
    }

    public double squareDistanceTo(Vec3 other) {
        double dx = other.x - x, dy = other.y - y, dz = other.z - z;
        return dx * dx + dy * dy + dz * dz;
    }
}
