// Stand-in for the game's navigator base under the ground navigator's names (the mob is its actor, the
// level its world): its path search is createMovement, whether it may find a path canStand, where the
// mob stands createBounds, and the straight-line check takes the points as vectors.
package game.core.pathfinding;

import game.core.entity.Mob;
import game.core.math.Node;
import game.core.util.Vec3;
import game.core.world.Level;

public abstract class AbstractNavigator extends PathNavigation {
    protected final Mob actor;
    protected final Level world;

    public AbstractNavigator(Mob actor, Level world) {
        super(actor, world);
        this.actor = actor;
        this.world = world;
    }

    @Override
    protected PathFinder createPathFinder() {
        return createMovement();
    }

    protected abstract PathFinder createMovement();

    @Override
    protected boolean canUpdatePath() {
        return canStand();
    }

    protected abstract boolean canStand();

    @Override
    protected Node getCurrentNode() {
        Vec3 at = createBounds();
        return new Node(at.x, at.y, at.z);
    }

    protected abstract Vec3 createBounds();

    @Override
    protected boolean canMoveBetween(Node from, Node to, int width, int height, int depth) {
        return canMoveBetween((Vec3) from, (Vec3) to, width, height, depth);
    }

    protected abstract boolean canMoveBetween(Vec3 from, Vec3 to, int width, int height, int depth);
}
