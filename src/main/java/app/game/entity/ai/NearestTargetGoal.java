/*
 * Once a matching entity is found nearby, plans a path to a random spot away from it and follows
 * that path. canUse finds the target, picks the spot and builds the path, and start then follows
 * that path at the far speed. tick switches between near and far speed by distance to the target,
 * and stop clears the target.
 */
package app.game.entity.ai;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import game.core.pathfinding.Path;
import game.core.pathfinding.PathNavigation;
import game.core.util.Vec3;
import app.game.util.Selectors;
import game.core.entity.Entity;
import game.core.entity.Mob;
import game.core.entity.ai.Goal;
import game.core.entity.ai.RandomPos;

import java.util.List;

public class NearestTargetGoal<T extends Entity> extends Goal {
    /**
     * Rejects dead entities and any that the mob's navigator reports it can't reach.
     */
    private final Predicate < Entity > reachable = new Predicate < Entity > () {
        @Override
        public boolean apply(Entity entity) {
            if (!entity.isAlive() || !mob.getNavigator().canReach(entity)) {
                return false;
            } else {
                return true;
            }
        }
    };
    protected T target;
    protected Mob mob;
    private PathNavigation navigation;
    private Path path;
    private double farSpeed;
    private double nearSpeed;
    private float range;
    private Predicate< ? super T > targetSelector;
    private Class<T> targetClass;

    public NearestTargetGoal(Mob mob, Class<T> targetClass, float range, double farSpeed, double nearSpeed) {
        this(mob, targetClass, Predicates.alwaysTrue(), range, farSpeed, nearSpeed);
    }

    public NearestTargetGoal(Mob mob, Class<T> targetClass, Predicate<? super T> targetSelector, float range, double farSpeed, double nearSpeed) {
        this.mob = mob;
        this.targetClass = targetClass;
        this.targetSelector = targetSelector;
        this.range = range;
        this.farSpeed = farSpeed;
        this.nearSpeed = nearSpeed;
        this.navigation = mob.getNavigation();
        setFlags(1);
    }

    @Override
    public boolean canUse() {
        // The search box grows by range on both horizontal axes but by only 3 vertically, and a
        // candidate must pass all three predicates.
        List<T> targets = mob.level.getEntities(targetClass, mob.getBoundingBox().inflate( (double) range, 3.0D, (double) range),
                Predicates.and(new Predicate[] {Selectors.TARGETABLE, reachable, targetSelector}));

        if (targets.isEmpty()) {
            return false;
        } else {
            // Takes the first match in list order; nothing here sorts the matches by distance.
            target = targets.get(0);

            Vec3 pos = RandomPos.getPosAway( mob, 16, 7, new Vec3(target.x, target.y, target.z));

            if (pos == null) {
                return false;
            // reject positions that are closer to the target than the mob is now
            } else if (target.distanceToSqr(pos.x, pos.y, pos.z) < target.distanceToSqr(mob)) {
                return false;
            } else {
                path = navigation.createPath(pos.x, pos.y, pos.z);
                // A path that ends short of the chosen spot counts as failure, so start only runs
                // with a path that reaches it.
                return path == null ? false : path.canReach(pos);
            }
        }
    }

    @Override
    public boolean canContinueToUse() {
        return !navigation.isDone();
    }

    @Override
    public void start() {
        navigation.moveTo(path, farSpeed);
    }

    @Override
    public void stop() {
        this.target = null;
    }

    @Override
    public void tick() {
        // Compares squared distances, so 49 stands for a distance of 7: a target 6 away gives 36,
        // which selects the near speed.
        if (mob.distanceToSqr(target) < 49.0D)
        {
            mob.getNavigation().setSpeed(nearSpeed);
        } else {
            mob.getNavigation().setSpeed(farSpeed);
        }
    }
}
