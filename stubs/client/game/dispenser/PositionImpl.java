// Stand-in for the game's plain point.
package client.game.dispenser;

/**
 * An immutable point that returns the three coordinates it was built with.
 */
public class PositionImpl implements Position {
    private final double x, y, z;

    public PositionImpl(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }
}
