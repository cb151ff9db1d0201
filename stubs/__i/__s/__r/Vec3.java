// Stand-in for the game's block-grid vector of the line iterators: kept in doubles, read as whole
// block coordinates (rounded down), with length-one scaling and the dot product.
package __i.__s.__r;

public class Vec3 {
    protected double x, y, z;

    public Vec3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getX() {
        return (int) Math.floor(x);
    }

    public int getY() {
        return (int) Math.floor(y);
    }

    public int getZ() {
        return (int) Math.floor(z);
    }

    public int getBlockX() {
        return getX();
    }

    /** The same direction, length one (the zero vector stays zero). */
    public Vec3 normalize() {
        double length = Math.sqrt(x * x + y * y + z * z);
        return length == 0 ? new Vec3(0, 0, 0) : new Vec3(x / length, y / length, z / length);
    }

    public double dot(Vec3 other) {
        return x * other.x + y * other.y + z * other.z;
    }

    @Override
    public String toString() {
        return "(" + getX() + ", " + getY() + ", " + getZ() + ")";
    }
}
