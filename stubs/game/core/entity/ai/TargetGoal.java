// Stand-in for the game's target goal (on a mob's target selector): whether a living entity is a
// suitable target (not the mob, alive, not a player who takes no damage unless allowed, seen when
// sight is checked); and, made with a target class, the nearest-attackable search: on one tick in
// `chance`, the nearest suitable entity of that class within the follow range (4 blocks up and
// down) becomes the mob's target, kept while it stays alive, suitable and in range. Made without a
// target class, its subclass's own start condition (canStart) picks the target.
package game.core.entity.ai;

import com.google.common.base.Predicate;
import game.base.entity.SharedAttributes;
import game.core.entity.Creature;
import game.core.entity.LivingEntity;
import game.core.entity.Mob;
import game.core.entity.ai.attributes.AttributeInstance;
import game.core.entity.player.Player;

import java.util.Comparator;
import java.util.List;

public class TargetGoal extends Goal {
    protected final Creature owner;
    protected final boolean checkSight;
    private final Class<? extends LivingEntity> targetClass;
    private final int chance;
    private final Predicate targetSelector;
    protected LivingEntity target;

    public TargetGoal(Creature owner, Class<? extends LivingEntity> targetClass, int chance, boolean checkSight, boolean nearbyOnly, Predicate targetSelector) {
        this.owner = owner;
        this.targetClass = targetClass;
        this.chance = chance;
        this.checkSight = checkSight;
        // nearbyOnly is ignored; in the game it limits targets to those that a path nearly
        // reaches.
        this.targetSelector = targetSelector;
        setFlags(1);
    }

    /** A target goal whose subclass picks the target (into target); the class and range are its own to use. */
    public TargetGoal(Creature owner, Class<? extends LivingEntity> targetClass, float range) {
        this(owner, false);
    }

    /** The nearest-attackable search on one tick in 10 (the rabbit's form). */
    public TargetGoal(Creature owner, Class<? extends LivingEntity> targetClass, boolean checkSight) {
        this(owner, targetClass, 10, checkSight, false, null);
    }

    public TargetGoal(Creature owner, boolean checkSight, boolean nearbyOnly) {
        this(owner, null, 0, checkSight, nearbyOnly, null);
    }

    public TargetGoal(Creature owner, boolean checkSight) {
        this(owner, null, 0, checkSight, false, null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean canUse() {
        if (targetClass == null) {
            return super.canUse();
        }
        if (chance > 0 && owner.getRandom().nextInt(chance) != 0) {
            return false;
        }
        double range = getFollowRange();
        List<LivingEntity> found = (List<LivingEntity>) owner.worldObj.getEntitiesWithin(targetClass, owner.getBoundingBox().expand(range, 4.0D, range),
                entity -> (targetSelector == null || targetSelector.apply(entity)) && owner.distanceTo(entity) <= range && isSuitableTarget(entity, false));
        found.sort(Comparator.comparingDouble(owner::distanceToSqr));
        target = found.isEmpty() ? null : found.get(0);
        return target != null;
    }

    @Override
    public boolean canContinueToUse() {
        LivingEntity current = owner.getTarget();
        double range = getFollowRange();
        // When sight is checked, the goal ends as soon as the target is out of view; the game's
        // goal waits until the target has been unseen for 60 ticks.
        return isSuitableTarget(current, false) && owner.distanceToSqr(current) <= range * range;
    }

    @Override
    public void start() {
        if (target != null) {
            owner.setTarget(target);
        }
    }

    @Override
    public void stop() {
        owner.setTarget(null);
        target = null;
    }

    protected double getFollowRange() {
        AttributeInstance range = owner.getAttribute(SharedAttributes.followRange);
        return range == null ? 16.0D : range.getValue();
    }

    protected boolean isSuitableTarget(LivingEntity candidate, boolean allowInvulnerable) {
        return isSuitableTarget(owner, candidate, allowInvulnerable, checkSight);
    }

    /**
     * The game's check also refuses the mob's teammates, a tame mob's owner and targets outside
     * its home area, and it spares players with damage switched off, not just creative ones.
     */
    public static boolean isSuitableTarget(Mob mob, LivingEntity candidate, boolean allowInvulnerable, boolean checkSight) {
        if (candidate == null || candidate == mob || !candidate.isAlive()) {
            return false;
        }
        if (candidate instanceof Player && !allowInvulnerable && ((Player) candidate).capabilities.isCreativeMode) {
            return false;
        }
        return !checkSight || mob.getSensing().canSee(candidate);
    }
}
