/*
 * Picks a player near a mob as the mob's attack target, with a range that shrinks when the player
 * sneaks or is invisible. canUse queries players in a box around the mob, keeps those passing
 * targetPredicate, sorts them with the distance comparator and stores the first one. start gives
 * that player to the mob, and stop clears the mob's target. canContinueToUse checks the mob's
 * current target for liveness, invulnerability, team, range and creative mode, so a target can be
 * dropped even if canUse picked it. All ranges come from getFollowDistance.
 */
package game.core.entity.ai;

import com.google.common.base.Predicate;

import game.core.entity.Entity;
import game.core.entity.LivingEntity;
import game.core.entity.Mob;
import game.core.entity.MobAttributes;
import game.core.entity.PathfinderMob;
import game.core.entity.ai.attributes.AttributeInstance;
import game.core.entity.player.Player;
import game.core.entity.player.Player;
import app.game.scoreboard.ScorePlayerTeam;

import java.util.Collections;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Mob target goal that picks the nearest player, using the follow range attribute for the distance.
 */

public class FindNearestPlayerGoal extends Goal
{
    private static final Logger LOGGER = LogManager.getLogger();
    private Mob mob;
    /**
     * Typed on Entity so the predicate can reject non-players before casting.
     */
    private final Predicate<Entity> targetPredicate;
    private final NearestAttackableTargetGoal.DistanceComparator distanceComparator;
    private LivingEntity target;

    public FindNearestPlayerGoal(Mob mob)
    {
        this.mob = mob;
        // This is only a warning, and construction continues.
        if (mob instanceof PathfinderMob)
        {

            LOGGER.warn("Use NearestAttackableTargetGoal.class for PathfinerMob mobs!");
        }

        this.targetPredicate = new Predicate<Entity>()
        {
            @Override
            public boolean apply(Entity entity)
            {
                if (!(entity instanceof Player))
                {
                    return false;
                }
                else if (((Player)entity).abilities.invulnerable)
                {
                    return false;
                }
                else
                {
                    double distance = FindNearestPlayerGoal.this.getFollowDistance();
                    if (entity.isSneaking())
                    {
                        distance *= 0.800000011920929D;
                    }

                    // Invisibility shrinks the range here instead of rejecting the player. Armor
                    // visibility is floored at 0.1 and then scales the range by 0.7 × visibility.
                    // With a range of 16 and a visibility of 0.1, the range becomes 16 × 0.07 =
                    // 1.12 blocks; sneaking as well gives 12.8 × 0.07 ≈ 0.9.
                    if (entity.isInvisible())
                    {
                        float visibility = ((Player)entity).getArmorVisibility();
                        if (visibility < 0.1F)
                        {
                            visibility = 0.1F;
                        }

                        distance *= (double)(0.7F * visibility);
                    }

                    // The distance check runs first, so the suitability test only sees players
                    // already in range.
                    return entity.distanceTo(FindNearestPlayerGoal.this.mob) > distance ? false : TargetGoal.isSuitableTarget(FindNearestPlayerGoal.this.mob, (LivingEntity)entity, false, true);
                }
            }
        };
        this.distanceComparator = new NearestAttackableTargetGoal.DistanceComparator(mob);
    }

    @Override
    public boolean canUse()
    {
        double distance = this.getFollowDistance();
        // The box reaches a fixed 4 blocks vertically, while the predicate applies the exact,
        // possibly reduced, range.
        List<Player> list = this.mob.world.getEntitiesOfClass(Player.class, this.mob.getBoundingBox().inflate(distance, 4.0D, distance), this.targetPredicate);
        Collections.sort(list, this.distanceComparator);

        if (list.isEmpty())
        {
            return false;
        }
        else
        {
            // The first element after sorting is held until start passes it to the mob.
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
            if (currentTarget instanceof Player)
            {
                if (((Player)currentTarget).abilities.invulnerable)
                {
                    return false;
                }
            }

            ScorePlayerTeam mobTeam = this.mob.getTeam();
            ScorePlayerTeam targetTeam = currentTarget.getTeam();
            // Drops the target only when the mob has a team and the target's team is the same
            // object. Two entities with no team (both null) still pass this check.
            if (mobTeam != null && targetTeam == mobTeam)
            {
                return false;
            }
            else
            {
                double distance = this.getFollowDistance();
                // Squared comparison: with a range of 16, targets beyond 256 squared units are
                // dropped.
                if (this.mob.distanceToSqr(currentTarget) > distance * distance)
                {
                    return false;
                }
                else
                {
                    // Non-players continue, while players continue only when they are not in
                    // creative mode.
                    return !(currentTarget instanceof Player) || !((Player)currentTarget).capabilities.isCreativeMode;
                }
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
        // Falls back to 16 blocks when the mob has no follow-range attribute.
        return followRange == null ? 16.0D : followRange.getValue();
    }
}
