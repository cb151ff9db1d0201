// Stand-in for the game's path: the straight-line navigator has no path search, so a path is
// only the point it ends at (the block the target stands in).
package client.game.pathfinder;

public class Path {
    public final double x, y, z;

    public Path(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
