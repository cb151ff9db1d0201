/*
 * Chases and strikes the mob's current target. canUse needs a living target, of targetType when
 * that is set, and a path to it. start follows that path. tick looks at the target, re-paths on a
 * randomized delay and hits when the target is in reach, at most once every 20 ticks. The goal
 * continues while the target lives, and then either while navigation is busy or while the mob may
 * attack it.
 */
package client.game.entity.goal;

import client.game.core.TargetingConditions;
import game.core.entity.Entity;
import game.core.entity.LivingEntity;
import game.core.entity.Creature;
import game.core.world.Level;
import game.core.pathfinding.Path;
import game.core.entity.ai.Goal;

public class MeleeAttackGoal extends Goal {
    Level level;
    protected Creature mob;
    int ticksUntilNextAttack;
    double speedModifier;
    boolean followingTargetEvenIfNotSeen;
    Path path;
    Class<? extends Entity> targetType;
    private int ticksUntilNextPathRecalculation;
    private double lastTargetX;
    private double lastTargetY;
    private double lastTargetZ;

    /**
     * The extra targetType limits the goal to targets of that class or its subclasses.
     */
    public MeleeAttackGoal(Creature mob, Class<? extends Entity> targetType, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this(mob, speedModifier, followingTargetEvenIfNotSeen);
        this.targetType = targetType;
    }

    public MeleeAttackGoal(Creature mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        this.level = mob.level;
        this.speedModifier = speedModifier;
        this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
        this.setFlags(3);
    }

    @Override
    public boolean canUse() {
        LivingEntity target = this.mob.getTarget();
        if (target == null) {
            return false;
        }
        if (!target.isAlive()) {
            return false;
        }
        if (this.targetType != null && !this.targetType.isAssignableFrom(target.getClass())) {
            return false;
        }
        // The path is kept so that start can follow it without building it again.
        this.path = this.mob.getNavigation().createPath(target);
        if (this.path != null) {
            return true;
        }
        return false;
    }

    @Override
    public boolean canContinueToUse() {
        LivingEntity target = this.mob.getTarget();
        if (target == null) {
            return false;
        }
        if (!target.isAlive()) {
            return false;
        }
        // Without following unseen targets, the goal lasts only until the current path is
        // finished.
        if (!this.followingTargetEvenIfNotSeen) {
            return !this.mob.getNavigation().isDone();
        }
        return this.mob.canAttack(new TargetingConditions(target));
    }

    @Override
    public void start() {
        this.mob.getNavigation().moveTo(this.path, this.speedModifier);
        this.ticksUntilNextPathRecalculation = 0;
    }

    @Override
    public void stop() {
        this.mob.getNavigation().stop();
    }

    @Override
    public void tick() {
        // The target is non-null here because canContinueToUse has just checked it.
        LivingEntity target = this.mob.getTarget();
        this.mob.getLookControl().setLookAt(target, 30.0f, 30.0f);
        // Distance is squared and measured to the target's feet, the bottom of its bounding box.
        double distToTarget = this.mob.distanceToSqr(target.x, target.getBoundingBox().minY, target.z);
        double reach = this.getAttackReachSqr(target);
        --this.ticksUntilNextPathRecalculation;
        // Re-paths only when the target is visible or the flag is set, and the delay has run out.
        // One of three things must also hold: no position stored yet (all zero), the target moved
        // at least 1 block (squared 1), or a 5% random roll.
        if ((this.followingTargetEvenIfNotSeen || this.mob.getSensing().canSee(target)) && this.ticksUntilNextPathRecalculation <= 0 && (this.lastTargetX == 0.0 && this.lastTargetY == 0.0 && this.lastTargetZ == 0.0 || target.distanceToSqr(this.lastTargetX, this.lastTargetY, this.lastTargetZ) >= 1.0 || this.mob.getRandom().nextFloat() < 0.05f)) {
            this.lastTargetX = target.x;
            this.lastTargetY = target.getBoundingBox().minY;
            this.lastTargetZ = target.z;
            // The base delay is 4 to 10 ticks. Beyond 32 blocks (1024 squared) it grows by 10,
            // beyond 16 blocks (256) by 5, and by 15 more if moveTo fails. For example, at 20
            // blocks with a failed path the delay is 24 to 30 ticks.
            this.ticksUntilNextPathRecalculation = 4 + this.mob.getRandom().nextInt(7);
            if (distToTarget > 1024.0) {
                this.ticksUntilNextPathRecalculation += 10;
            } else if (distToTarget > 256.0) {
                this.ticksUntilNextPathRecalculation += 5;
            }
            if (!this.mob.getNavigation().moveTo(target, this.speedModifier)) {
                this.ticksUntilNextPathRecalculation += 15;
            }
        }
        // Clamped at zero, so the countdown never goes negative while the target is out of reach.
        this.ticksUntilNextAttack = Math.max(this.ticksUntilNextAttack - 1, 0);
        if (distToTarget <= reach && this.ticksUntilNextAttack <= 0) {
            this.ticksUntilNextAttack = 20;
            // The mob dismounts before striking.
            if (this.mob.getVehicle() != null) {
                this.mob.stopRiding();
            }
            this.mob.doHurtTarget(target);
        }
    }

    /**
     * The mob's doubled width is squared and the target's width is added without squaring. For
     * widths 0.6 and 0.6 this gives 1.2 × 1.2 + 0.6 = 2.04, which is compared with the squared
     * distance.
     */
    protected double getAttackReachSqr(LivingEntity target) {
        return this.mob.width * 2.0f * this.mob.width * 2.0f + target.width;
    }
}
