// Stand-in for the game's path point: a block position on a path, with the search's marks (visited,
// cost from the start, estimate to the goal, the point it was reached from).
package client.game.path;

public class PathNode {
    public final int x;
    public final int y;
    public final int z;
    public boolean visited;
    public float cost;
    public float total;
    public PathNode previous;

    public PathNode(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static int hash(int x, int y, int z) {
        return y & 255 | (x & 32767) << 8 | (z & 32767) << 24 | (x < 0 ? Integer.MIN_VALUE : 0) | (z < 0 ? 32768 : 0);
    }

    public float distanceTo(PathNode other) {
        float dx = other.x - x, dy = other.y - y, dz = other.z - z;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }
}
