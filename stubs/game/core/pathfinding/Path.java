// Stand-in for the game's path: the points from the start to the end that a search found, and the
// index of the next one to walk to.
package game.core.pathfinding;

import client.game.path.PathNode;
import game.core.entity.Entity;
import game.core.math.Node;

public class Path {
    private final PathNode[] points;
    private int length;
    private int index;

    public Path(PathNode[] points) {
        this.points = points;
        this.length = points.length;
    }

    public int getNodeCount() {
        return length;
    }

    public int size() {
        return getNodeCount();
    }

    /** Keeps only the first length points. */
    public void truncate(int length) {
        this.length = length;
    }

    public int getNextNodeIndex() {
        return index;
    }

    public void setNextNodeIndex(int index) {
        this.index = index;
    }

    public PathNode getNode(int i) {
        return points[i];
    }

    public PathNode get(int i) {
        return getNode(i);
    }

    public PathNode getEndNode() {
        return length > 0 ? points[length - 1] : null;
    }

    public boolean isDone() {
        return index >= length;
    }

    /** isDone, getNextNodeIndex, getNodeCount and getNode under the door goal's names. */
    public boolean isFinished() {
        return isDone();
    }

    /** Whether it has points to walk. */
    public boolean isValid() {
        return length > 0;
    }

    /** getNextNodeIndex's other name. */
    public int getIndex() {
        return getNextNodeIndex();
    }

    public int getCurrentIndex() {
        return getNextNodeIndex();
    }

    public int getLength() {
        return getNodeCount();
    }

    /** getNextNodeIndex's and getNodeCount's other names (the rabbit's). */
    public int getCurrentPathIndex() {
        return getNextNodeIndex();
    }

    public int getCurrentPathLength() {
        return getNodeCount();
    }

    /** Where the entity stands at the next point, as a vector. */
    public game.core.util.Vec3 createPath(Entity entity) {
        Node node = nextNode(entity);
        return new game.core.util.Vec3(node.x, node.y, node.z);
    }

    /** Whether it ends in the block of pos. */
    public boolean canReach(game.core.util.Vec3 pos) {
        PathNode end = length == 0 ? null : points[length - 1];
        return end != null && end.x == (int) Math.floor(pos.x) && end.y == (int) Math.floor(pos.y) && end.z == (int) Math.floor(pos.z);
    }

    public PathNode getPoint(int i) {
        return getNode(i);
    }

    /** Where the entity stands at point i: its box's corner on the point, so its middle over the cells it fills. */
    public Node getEntityPosAtNode(Entity entity, int i) {
        double half = (int) (entity.width + 1.0F) * 0.5D;
        return new Node(points[i].x + half, points[i].y, points[i].z + half);
    }

    public Node nextNode(Entity entity) {
        return getEntityPosAtNode(entity, index);
    }

    public boolean sameAs(Path other) {
        if (other == null || other.length != length) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            if (points[i].x != other.points[i].x || points[i].y != other.points[i].y || points[i].z != other.points[i].z) {
                return false;
            }
        }
        return true;
    }
}
