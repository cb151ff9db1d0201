/*
 * Selects a living entity of a configured class near a mob and hands it to the mob as its attack
 * target. canUse scans a box around the mob, filters candidates through targetPredicate, orders
 * them with the distance comparator and remembers the first one. start then passes that remembered
 * entity to the mob, and stop clears the mob's target. canContinueToUse reads the mob's current
 * target rather than the remembered one, so it also judges a target the mob got some other way.
 * Every range comes from getFollowDistance, which is read again on each call.
 */
package game.core.entity.ai;

import com.google.common.base.Predicate;

import game.core.entity.LivingEntity;
import game.core.entity.Mob;
import game.core.entity.MobAttributes;
import game.core.entity.PathfinderMob;
import game.core.entity.ai.attributes.AttributeInstance;
import game.core.entity.player.Player;

import java.util.Collections;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * For mobs that don't use the PathfinderMob class.
 */

public class FindNearestEntityGoal extends Goal
{
    private static final Logger LOGGER = LogManager.getLogger();

    private Mob mob;
    private final Predicate<LivingEntity> targetPredicate;
    private final NearestAttackableTargetGoal.DistanceComparator distanceComparator;
    private LivingEntity target;
    /**
     * Passed to the world query, so only entities of this type are ever considered.
     */
    private Class<? extends LivingEntity> targetClass;

    public FindNearestEntityGoal(Mob mob, Class<? extends LivingEntity> targetClass)
    {
        this.mob = mob;
        this.targetClass = targetClass;

        // This only logs a warning, and the goal is still built and works for such mobs.
        if (mob instanceof PathfinderMob)
        {
            LOGGER.warn("Use NearestAttackableTargetGoal.class for PathfinerMob mobs!");
        }

        this.targetPredicate = new Predicate<LivingEntity>()
        {
            @Override
            public boolean apply(LivingEntity entity)
            {
                // The effective range is computed per candidate: with a follow range of 16, a
                // sneaking entity must be within 16 × 0.8 = 12.8 blocks.
                double distance = FindNearestEntityGoal.this.getFollowDistance();

                if (entity.isSneaking())
                {
                    distance *= 0.800000011920929D;
                }

                // Invisible entities are rejected outright, whatever their distance.
                if (entity.isInvisible())
                {
                    return false;
                }
                else if (entity.distanceTo(FindNearestEntityGoal.this.mob) > distance)
                {
                    return false;
                }
                else
                {
                    return TargetGoal.isSuitableTarget(FindNearestEntityGoal.this.mob, entity, false, true);
                }
            }
        };
        this.distanceComparator = new NearestAttackableTargetGoal.DistanceComparator(mob);
    }

    @Override
    public boolean canUse()
    {
        double distance = this.getFollowDistance();
        // The box grows by the follow range horizontally but only 4 blocks vertically, so entities
        // further above or below are never found. The predicate then applies the exact, possibly
        // reduced, range.
        List<LivingEntity> list = this.mob.world.getEntitiesOfClass(this.targetClass, this.mob.getBoundingBox().inflate(distance, 4.0D, distance), this.targetPredicate);
        Collections.sort(list, this.distanceComparator);

        if (list.isEmpty())
        {
            return false;
        }
        else
        {
            // Element zero after sorting is kept here until start hands it to the mob.
            this.target = list.get(0);
            return true;
        }
    }

    @Override
    public boolean canContinueToUse()
    {
        LivingEntity currentTarget = this.mob.getTarget();

        if (currentTarget == null)
        {
            return false;
        }
        else if (!currentTarget.isAlive())
        {
            return false;
        }
        else
        {
            double distance = this.getFollowDistance();

            // Comparing squared values avoids a square root: with a range of 16, the target is
            // dropped beyond 256 squared units.
            if (this.mob.distanceToSqr(currentTarget) > distance * distance)
            {
                return false;
            }
            else
            {
                return !(currentTarget instanceof Player) || !((Player)currentTarget).capabilities.isCreativeMode;
            }
        }
    }

    @Override
    public void start()
    {
        this.mob.setTarget(this.target);
        super.start();
    }

    @Override
    public void stop()
    {
        this.mob.setTarget((LivingEntity)null);
        super.stop();
    }

    protected double getFollowDistance()
    {
        AttributeInstance followRange = this.mob.getAttribute(MobAttributes.FOLLOW_RANGE);
        // Mobs without a follow-range attribute fall back to 16 blocks.
        return followRange == null ? 16.0D : followRange.getValue();
    }
}
