// Stand-in for the game's watch-closest goal: now and then (2% of checks) the mob looks at the
// closest entity of a class within a range, for 40 to 79 ticks while it stays in range.
package game.base.entity.ai;

import game.core.entity.Entity;
import game.core.entity.Mob;
import game.core.entity.ai.Goal;

import java.util.List;

public class WatchClosestTask extends Goal {
    private final Mob mob;
    private final Class<? extends Entity> watchedClass;
    private final float range;
    private Entity closest;
    private int lookTime;

    public WatchClosestTask(Mob mob, Class<? extends Entity> watchedClass, float range) {
        this.mob = mob;
        this.watchedClass = watchedClass;
        this.range = range;
        setFlags(2);
    }

    @Override
    public boolean canUse() {
        if (mob.getRandom().nextFloat() >= 0.02F) {
            return false;
        }
        // The box is always searched, where the game's goal first takes the mob's attack target,
        // if it has one, as the entity to watch.
        List<? extends Entity> found = mob.worldObj.getEntitiesWithin(watchedClass, mob.getEntityBoundingBox().expand(range, 3.0D, range), e -> e != mob);
        closest = null;
        for (Entity entity : found) {
            if (closest == null || mob.distanceToSqr(entity) < mob.distanceToSqr(closest)) {
                closest = entity;
            }
        }
        return closest != null;
    }

    @Override
    public boolean canContinueToUse() {
        return closest.isAlive() && mob.distanceToSqr(closest) <= range * range && lookTime > 0;
    }

    @Override
    public void start() {
        lookTime = 40 + mob.getRandom().nextInt(40);
    }

    @Override
    public void stop() {
        closest = null;
    }

    @Override
    public void tick() {
        mob.getLookControl().setLookAt(closest.posX, closest.posY + closest.getEyeHeight(), closest.posZ, 10.0F, mob.getMaxHeadYRot());
        lookTime--;
    }
}
