// Stand-in for the game's vector under the navigator's name (a Vec3); its distanceTo is the squared distance.
package game.core.math;

import game.core.util.Vec3;

public class Node extends Vec3 {
    public Node(double x, double y, double z) {
        super(x, y, z);
    }

    public double distanceTo(Vec3 other) {
        return squareDistanceTo(other);
    }
}
