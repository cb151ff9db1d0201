/*
 * Controls a creature's ranged attacks. While it has a target, tick closes in until the target is
 * within attackRadius and has been seen for 20 ticks, keeps looking at it, and fires when the
 * attackTime countdown reaches zero. Each new delay is interpolated between the min and max
 * interval by distance over radius.
 */
package game.world.entity.goal;

import game.world.entity.AttackableMob;
import game.core.entity.Creature;
import game.core.entity.ai.Goal;
import game.core.entity.LivingEntity;
import game.core.util.Mth;

public class RangedAttackGoal extends Goal {

    private final Creature mob;
    private final AttackableMob rangedMob;
    private LivingEntity target;
    /**
     * -1 means no shot is scheduled; the next tick schedules one.
     */
    private int attackTime = -1;
    private double speedModifier;
    private int seeTime;
    private int attackIntervalMin;
    private int attackIntervalMax;
    private float attackRadius;
    private float attackRadiusSqr;

    public RangedAttackGoal(AttackableMob mob, double speedModifier, int attackInterval, float attackRadius) {
        this(mob, speedModifier, attackInterval, attackInterval, attackRadius);
    }

    public RangedAttackGoal(AttackableMob mob, double speedModifier, int attackIntervalMin, int attackIntervalMax, float attackRadius) {
        // The mob must also be a LivingEntity. It is then used both as the ranged attacker and,
        // cast, as the moving Creature.
        if (!(mob instanceof LivingEntity)) {
            throw new IllegalArgumentException("ArrowAttackGoal requires Mob implements RangedAttackMob");
        } else {
            this.rangedMob = mob;
            this.mob = (Creature) mob;
            this.speedModifier = speedModifier;
            this.attackIntervalMin = attackIntervalMin;
            this.attackIntervalMax = attackIntervalMax;
            this.attackRadius = attackRadius;
            // Squared so that tick can compare against distanceToSqr without a square root.
            this.attackRadiusSqr = attackRadius * attackRadius;
            this.setFlags(0x1 | 0x2);
        }
    }

    @Override
    public boolean canUse() {
        LivingEntity newTarget = mob.getTarget();
        if (newTarget == null) {
            return false;
        }
        target = newTarget;
        return true;
    }

    @Override
    public boolean canContinueToUse() {
        // After the target is lost, the goal runs on until the current navigation finishes.
        if (!canUse()) {
            if (mob.getNavigation().isDone()) {
                return false;
            }
        }

        return true;
    }

    @Override
    public void stop() {
        target = null;
        seeTime = 0;
        attackTime = -1;
    }

    @Override
    public void tick() {
        double distanceSqr = mob.distanceToSqr(target.x, target.getBoundingBox().minY, target.z);
        boolean canSee = mob.getSensing().canSee(target);
        if (canSee) {
            ++seeTime;
        } else {
            seeTime = 0;
        }

        // Stops only after 20 consecutive ticks of sight within range. A single blocked tick
        // resets seeTime and movement resumes.
        if (distanceSqr <= attackRadiusSqr && seeTime >= 20) {
            mob.getNavigation().stop();
        } else {
            mob.getNavigation().moveTo(target, speedModifier);
        }

        mob.getLookControl().setLookAt(target, 30.0F, 30.0F);

        // If the target is out of range or unseen at zero, it returns with attackTime at 0. The
        // next tick then decrements it to -1 and the branch below reschedules.
        if (--attackTime == 0) {
            if (distanceSqr > attackRadiusSqr || !canSee) {
                return;
            }

            // Example: radius 15 and distance 7.5 give ratio 0.5, so power is 0.5. With intervals
            // 20 and 60, 0.5*40+20 = 40 goes to ticksFor. At distance 0.75 the ratio is 0.05,
            // which is clamped to power 0.1.
            float distanceRatio = Mth.sqrt(distanceSqr) / attackRadius;
            float power = Mth.clamp(distanceRatio, 0.1F, 1.0F);
            rangedMob.performRangedAttack(target, power);
            attackTime = Mth.ticksFor(distanceRatio * (attackIntervalMax - attackIntervalMin) + attackIntervalMin);
        } else if (attackTime < 0) {
            float distanceRatio = Mth.sqrt(distanceSqr) / attackRadius;
            attackTime = Mth.ticksFor(distanceRatio * (attackIntervalMax - attackIntervalMin) + attackIntervalMin);
        }

    }
}
