// Stand-in for the game's path search: from the mob's point to the target's, over the points its
// node processor lets it reach, cheapest first (A*: cost so far plus straight distance left); when the
// target can't be reached, the path to the point nearest it.
package game.core.pathfinding;

import client.game.path.PathNode;
import client.game.world.pathfinder.AbstractPathFinder;
import game.core.entity.Entity;
import game.core.util.BlockPos;
import game.core.world.BlockAccess;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.PriorityQueue;

/**
 * Searches from the start node to the target's node, taking first the queued node of least cost
 * plus distance left and keeping steps costing under twice range; after 2000 polls or an empty
 * queue it returns the path to the nearest node, or null if that is the start.
 */
public class PathFinder {
    private final AbstractPathFinder processor;
    private final PathNode[] neighbors = new PathNode[32];

    public PathFinder(AbstractPathFinder processor) {
        this.processor = processor;
    }

    public Path findPath(BlockAccess region, Entity mob, Entity target, float range) {
        return findPath(region, mob, target.posX, target.getBoundingBox().minY, target.posZ, range);
    }

    public Path findPath(BlockAccess region, Entity mob, BlockPos target, float range) {
        return findPath(region, mob, target.getX() + 0.5D, target.getY() + 0.5D, target.getZ() + 0.5D, range);
    }

    private Path findPath(BlockAccess region, Entity mob, double x, double y, double z, float range) {
        processor.setup(region, mob);
        PathNode start = processor.getStartNode(mob);
        PathNode end = processor.getNode(mob, x, y, z);
        Path path = search(mob, start, end, range);
        processor.reset();
        return path;
    }

    private Path search(Entity mob, PathNode start, PathNode end, float range) {
        PriorityQueue<PathNode> open = new PriorityQueue<>((a, b) -> Float.compare(a.total, b.total));
        start.total = start.distanceTo(end);
        open.add(start);
        PathNode closest = start;
        for (int steps = 0; !open.isEmpty() && steps < 2000; steps++) {
            PathNode current = open.poll();
            if (current == end) {
                return build(end);
            }
            if (current.distanceTo(end) < closest.distanceTo(end)) {
                closest = current;
            }
            current.visited = true;
            int count = processor.findNeighbors(neighbors, mob, current, end, range);
            for (int i = 0; i < count; i++) {
                PathNode next = neighbors[i];
                float cost = current.cost + current.distanceTo(next);
                boolean queued = open.contains(next);
                if (cost < range * 2.0F && (!queued || cost < next.cost)) {
                    if (queued) {
                        open.remove(next);
                    }
                    next.previous = current;
                    next.cost = cost;
                    next.total = cost + next.distanceTo(end);
                    open.add(next);
                }
            }
        }
        return closest == start ? null : build(closest);
    }

    private static Path build(PathNode last) {
        List<PathNode> points = new ArrayList<>();
        for (PathNode node = last; node != null; node = node.previous) {
            points.add(node);
        }
        Collections.reverse(points);
        return new Path(points.toArray(new PathNode[0]));
    }
}
