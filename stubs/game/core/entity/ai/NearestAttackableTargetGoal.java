// Stand-in for the game's nearest-attackable target goal under its other name (NearestAttackableGoal),
// with the comparator by which its search sorts what it finds: nearest to the entity first.
package game.core.entity.ai;

import com.google.common.base.Predicate;
import game.core.entity.Entity;
import game.core.entity.LivingEntity;
import game.core.entity.mob.PersistentMob;

import java.util.Comparator;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends NearestAttackableGoal<T> {
    public NearestAttackableTargetGoal(PersistentMob mob, Class<T> targetClass, boolean checkSight, Predicate<? super T> selector) {
        super(mob, targetClass, checkSight, selector);
    }

    public static class DistanceComparator implements Comparator<Entity> {
        private final Entity entity;

        public DistanceComparator(Entity entity) {
            this.entity = entity;
        }

        @Override
        public int compare(Entity a, Entity b) {
            return Double.compare(entity.distanceToSqr(a), entity.distanceToSqr(b));
        }
    }
}
