/*
 * Moves a tracking mob toward the block its current target stands on, at most once per distinct
 * target: canUse records and checks that block, then start sends navigation there and remembers
 * the target's id.
 */
package game.world.entity.goal;

import game.core.util.BlockPos;
import game.world.entity.LivingEntity;
import game.world.entity.mob.TrackingMob;

public class ApproachGoal extends BlockGoal {

    TrackingMob mob;
    BlockPos target;
    private int lastTime;

    public ApproachGoal(TrackingMob mob) {
        super(mob, false);
        this.mob = mob;
        setFlags(0x1);
    }

    @Override
    public boolean canUse() {
        if (!mob.hasTarget()) {
            return false;
        }
        LivingEntity tracked = mob.getTarget();
        if (tracked == null) {
            return false;
        }
        target = tracked.getBlockPos();
        int id = tracked.getId();
        // The id saved by start matches, so a target already approached is skipped until the mob
        // tracks a different entity.
        if (id == lastTime) {
            return false;
        }
        if (!isValidTarget(target, false)) {
            return false;
        }
        if (!mob.canSee(target, tracked)) {
            return false;
        }
        return true;
    }

    @Override
    public void start() {
        // Relies on canUse having just set target to the tracked entity's block.
        navigation.moveTo(target);
        LivingEntity tracked = mob.getTarget();
        if (tracked != null) {
            lastTime = tracked.getId();
        }
        super.start();
    }
}
