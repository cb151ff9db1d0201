/*
 * Caches line-of-sight answers per entity. canSee first checks the seen and unseen lists and
 * returns a stored answer. Otherwise it calls hasLineOfSight inside a "canSee" profiler section
 * and stores the result. Answers persist until clear empties both lists.
 */
package client.game.entity.goal;

import game.core.entity.Entity;
import game.core.entity.Mob;
import com.google.common.collect.Lists;

import java.util.List;

public class Sensing {
    Mob mob;
    List<Entity> seen = Lists.newArrayList();
    List<Entity> unseen = Lists.newArrayList();

    public Sensing(Mob mob) {
        this.mob = mob;
    }

    /**
     * Until this runs, an entity's visibility is never re-evaluated, even if it moves.
     */
    public void clear() {
        this.seen.clear();
        this.unseen.clear();
    }

    public boolean canSee(Entity entity) {
        // contains uses equals and a linear scan, so cost grows with the number of entities
        // queried.
        if (this.seen.contains(entity)) {
            return true;
        }
        if (this.unseen.contains(entity)) {
            return false;
        }
        this.mob.level.profiler.push("canSee");
        boolean canSee = this.mob.hasLineOfSight(entity);
        this.mob.level.profiler.pop();
        if (canSee) {
            this.seen.add(entity);
        } else {
            this.unseen.add(entity);
        }
        return canSee;
    }
}
