/*
 * Fixed point whose coordinates are set once in the constructor and are read back unchanged
 * through the Vec3 accessors.
 */
package app.game.behavior;

public class SimpleVec3 implements Vec3 {
    protected final double x;
    protected final double y;
    protected final double z;

    public SimpleVec3(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public double x() {
        return this.x;
    }

    @Override
    public double y() {
        return this.y;
    }

    @Override
    public double z() {
        return this.z;
    }
}
