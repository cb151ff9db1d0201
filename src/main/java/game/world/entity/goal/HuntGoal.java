/*
 * For a mob with negative age, HuntGoal picks the nearest other live AgeableMob with negative age
 * inside a box grown 6 by 3 by 6 as its target. It also starts with no target if a random position
 * within 16 by 3 can be found. After a 1-in-400 roll it runs for 1000 ticks. It chases the target
 * while farther than 4, or wanders to a new random position whenever navigation finishes. stop
 * clears the target and aggression.
 */
package game.world.entity.goal;

import game.core.entity.LivingEntity;
import game.core.entity.ai.Goal;
import game.core.entity.ai.RandomPos;
import game.core.entity.AgeableMob;
import game.core.util.Vec3;
import java.util.List;

public class HuntGoal extends Goal {

    private AgeableMob mob;
    private LivingEntity target;
    private double speed;
    private int timer;

    public HuntGoal(AgeableMob mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        setFlags(0x1);
    }

    @Override
    public boolean canUse() {
        if (mob.getAge() >= 0) {
            return false;
        }
        if (mob.getRandom().nextInt(400) != 0) {
            return false;
        }
        List<AgeableMob> candidates = mob.level.getEntitiesOfClass(AgeableMob.class, mob.getBoundingBox().inflate(6.0, 3.0, 6.0));
        double nearest = Double.MAX_VALUE;
        for (AgeableMob other : candidates) {
            if (other != mob && !other.isDead && other.getAge() < 0) {
                double distance = other.distanceTo(mob);
                // With <=, the later candidate wins a tie in distance.
                if (distance <= nearest) {
                    nearest = distance;
                    target = other;
                }
            }
        }
        if (target == null) {
            // The position only proves somewhere to wander exists. tick looks up a new one each
            // time navigation is done.
            Vec3 pos = RandomPos.find(mob, 16, 3);
            if (pos == null) {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean canContinueToUse() {
        // Only the countdown ends the goal; losing or reaching the target does not.
        if (timer > 0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void start() {
        if (target != null) {
            mob.setAggressive(true);
        }
        timer = 1000;
    }

    @Override
    public void stop() {
        mob.setAggressive(false);
        target = null;
    }

    @Override
    public void tick() {
        --timer;
        if (target != null) {
            if (mob.distanceTo(target) > 4.0) {
                mob.getNavigation().moveTo(target, speed);
            }
        } else {
            // Without a target, wander to a random nearby position
            if (mob.getNavigation().isDone()) {
                Vec3 pos = RandomPos.find(mob, 16, 3);
                if (pos == null) {
                    return;
                }
                mob.getNavigation().moveTo(pos.x, pos.y, pos.z, speed);
            }
        }
    }
}
