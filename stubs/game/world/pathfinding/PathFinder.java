// Stand-in for the world's path search that goals ask for: findNearest gives the path that a finder's mob
// would walk to the nearest mob the finder accepts (null when there is none or no path).
package game.world.pathfinding;

import game.core.pathfinding.Path;
import game.world.entity.mob.Mob;
import game.world.util.MateFinder;

public class PathFinder {
    public Path findNearest(MateFinder finder, int extraRange) {
        Mob mate = finder.find(extraRange);
        return mate == null ? null : finder.getMob().getNavigation().createPath(mate);
    }
}
