/*
 * Targets the nearest attackable entity of a given class, passing sight checking and an optional
 * filter on to TargetGoal, but refuses to start for mobs whose persistence is required.
 */
package game.core.entity.ai;

import com.google.common.base.Predicate;

import game.core.entity.LivingEntity;
import game.core.entity.mob.PersistentMob;

public class NearestAttackableGoal<T extends LivingEntity> extends TargetGoal
{
    private PersistentMob mob;

    public NearestAttackableGoal(PersistentMob entityIn, Class<T> classTarget, boolean checkSight, Predicate <? super T > targetSelector)
    {
        super(entityIn, classTarget, 10, checkSight, false, targetSelector);
        this.mob = entityIn;
    }

    @Override
    public boolean canUse()
    {
        return !this.mob.isPersistenceRequired() && super.canUse();
    }
}
