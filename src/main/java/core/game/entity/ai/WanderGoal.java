/*
 * Sends a creature to a random nearby spot. shouldExecute, unless forced, skips creatures idle for
 * 100 or more ticks and otherwise passes with a 1-in-chance roll. It then asks RandomPos for a
 * target with arguments 10 and 7 and stores it. start hands the target to navigation, and the goal
 * runs until navigation has no path. forceStart bypasses the idle and random checks for the next
 * attempt.
 */
package core.game.entity.ai;

import game.core.entity.Creature;
import game.core.entity.ai.Goal;
import game.core.entity.ai.RandomPos;
import game.core.util.Vec3;

/**
 * Moves to a random position.
 */
public class WanderGoal extends Goal {
    private Creature mob;
    private double targetX;
    private double targetY;
    private double targetZ;
    private double speed;
    private int chance;
    private boolean forced;

    public WanderGoal(Creature mob, double speed) {
        this(mob, speed, 120);
    }

    public WanderGoal(Creature mob, double speed, int chance) {
        this.mob = mob;
        this.speed = speed;
        this.chance = chance;
        this.setMutexBits(1);
    }

    @Override
    public boolean shouldExecute() {
        if (!this.forced) {
            if (this.mob.getIdleTime() >= 100) {
                return false;
            }
            // With the default of 120, roughly one check in 120 passes; chance must be positive or
            // nextInt throws.
            if (this.mob.getRandom().nextInt(this.chance) != 0) {
                return false;
            }
        }

        Vec3 pos = RandomPos.findRandomTarget(this.mob, 10, 7);
        if (pos == null) {
            return false;
        }
        this.targetX = pos.x;
        this.targetY = pos.y;
        this.targetZ = pos.z;
        // forced is cleared only on success, so a forced wander that finds no target keeps
        // retrying.
        this.forced = false;
        return true;
    }

    @Override
    public boolean shouldContinue() {
        return !this.mob.getNavigation().noPath();
    }

    @Override
    public void start() {
        this.mob.getNavigation().tryMoveTo(this.targetX, this.targetY, this.targetZ, this.speed);
    }

    public void forceStart() {
        this.forced = true;
    }

    public void setChance(int chance) {
        this.chance = chance;
    }
}
