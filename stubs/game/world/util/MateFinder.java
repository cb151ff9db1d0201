// Stand-in for the game's mate search of a mob: the nearest other mob of its kind, within 16 blocks (and a
// search's extra range) across and 3 up or down, that is willing to act.
package game.world.util;

import game.world.entity.mob.Mob;

public class MateFinder {
    private final Mob mob;

    public MateFinder(Mob mob) {
        this.mob = mob;
    }

    public Mob getMob() {
        return mob;
    }

    public Mob find(int extraRange) {
        double range = 16 + extraRange;
        Mob nearest = null;
        for (Mob other : mob.level.<Mob>getEntitiesOfClass(mob.getClass(), mob.getBoundingBox().expand(range, 3.0D, range))) {
            if (other != mob && other.canAct(false) && (nearest == null || mob.distanceToSqr(other) < mob.distanceToSqr(nearest))) {
                nearest = other;
            }
        }
        return nearest;
    }
}
