/*
 * Pairs a mob with a nearby partner and spawns a child. canUse rolls the odds, finds a path toward
 * a mate and picks a partner. While running, tick walks toward the partner for up to 300 ticks and
 * breeds when the timer ends beside it. canUse sets path and partner, which canReach, tick and
 * breed read, and stop clears them.
 */
package game.world.entity.goal;

import game.core.entity.Entity;
import game.world.entity.mob.Mob;
import game.core.world.Level;
import game.core.pathfinding.Path;
import game.core.entity.ai.Goal;
import game.world.util.MateFinder;

public class BreedGoal extends Goal {

    private Mob mob;
    private Level level;
    Path path;
    private int timer;
    private Mob partner;

    public BreedGoal(Mob mob) {
        this.mob = mob;
        this.level = mob.level;
        setFlags(0x1 | 0x2);
    }

    @Override
    public boolean canUse() {
        if (mob.getCooldown() != 0) {
            return false;
        }
        // A 1-in-500 roll per check, so a mob that is ready still starts only rarely.
        if (mob.getRandom().nextInt(500) != 0) {
            return false;
        }
        path = level.getPathFinder().findNearest(new MateFinder(mob), 0);
        if (path == null) {
            return false;
        }
        if (canReach() && mob.canAct(true)) {
            // Searches a box grown by 8 horizontally and 3 vertically around the mob.
            Entity nearby = level.getNearestEntity(Mob.class, mob.getBoundingBox().inflate(8.0, 3.0, 8.0), mob);
            if (nearby == null) {
                return false;
            }
            partner = (Mob) nearby;
            if (partner.getCooldown() != 0 || !partner.canAct(true)) {
                return false;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void start() {
        timer = 300;
        mob.setLoving(true);
    }

    @Override
    public void stop() {
        path = null;
        partner = null;
        mob.setLoving(false);
    }

    @Override
    public boolean canContinueToUse() {


        // Timer starts at 300, and tick decrements before checking for zero. A run that reaches
        // zero can therefore still pass this check and continue.
        if (timer >= 0 && canReach() && mob.getCooldown() == 0 && mob.canAct(false)) {
            return true;
        } else {
            return false;
        }

    }

    @Override
    public void tick() {
        --timer;
        mob.getLookControl().setLookAt(partner, 10.0F, 30.0F);
        // Moves closer while farther than 2.25. It can breed only when the timer hits exactly 0
        // while within that distance, so a late arrival gives no child.
        if (mob.distanceTo(partner) > 2.25) {
            mob.getNavigation().moveTo(partner, 0.25);
        } else {
            if (timer == 0 && partner.canBreed()) {
                breed();
            }
        }
        if (mob.getRandom().nextInt(35) == 0) {
            level.broadcastEntityEvent(mob, (byte) 12);
        }
    }

    // True while the path is valid and its current index is below 35% of its length
    private boolean canReach() {
        if (!path.isValid()) {
            return false;
        }
        // Example: a path of length 20 gives threshold (int)7.0 = 7, so indexes 0 to 6 count as
        // reachable.
        int threshold = (int) ((float) path.getLength() * 0.35);
        if (path.getIndex() < threshold) {
            return true;
        } else {
            return false;
        }
    }

    private void breed() {
        // Both parents get age 6000 and lose the ability to breed. The child starts at -24000 at
        // the mob's position, facing rotation 0.
        Mob child = mob.duplicate(partner);
        partner.setAge(6000);
        mob.setAge(6000);
        partner.setCanBreed(false);
        mob.setCanBreed(false);
        child.setAge(-24000);
        child.setPositionAndRotation(mob.x, mob.y, mob.z, 0.0F, 0.0F);
        level.addFreshEntity(child);
        level.broadcastEntityEvent(child, (byte) 12);
    }
}
