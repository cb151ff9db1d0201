// Stand-in for the game's random position finder under the other names that the goals call: the
// first commit's RandomPosHelper.
package game.core.entity.ai;

import game.core.entity.PathfinderMob;
import game.core.util.Vec3;

public class RandomPos extends RandomPosHelper {
    public static Vec3 find(PathfinderMob mob, int horizontal, int vertical) {
        return findRandomPos(mob, horizontal, vertical);
    }

    public static Vec3 findRandomTarget(PathfinderMob mob, int horizontal, int vertical) {
        return findRandomPos(mob, horizontal, vertical);
    }

    public static Vec3 find(PathfinderMob mob, int horizontal, int vertical, Vec3 toward) {
        return findRandomPos(mob, horizontal, vertical, toward);
    }

    /** A random spot away from a point, for a mob that is a pathfinding one (the flee goal's form). */
    public static Vec3 getPosAway(game.core.entity.Mob mob, int horizontal, int vertical, Vec3 away) {
        return findRandomPosAway((PathfinderMob) mob, horizontal, vertical, away);
    }
}
