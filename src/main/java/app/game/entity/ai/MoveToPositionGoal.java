/*
 * Picks a random position away from the mob's evaluator point and walks there. canUse stores the
 * chosen coordinates so that start can hand them to the mob's navigation, and the goal stays
 * active until that navigation reports done.
 */
package app.game.entity.ai;

import app.game.util.NodeEvaluator;
import app.game.util.Position;
import app.game.entity.Mob;

public class MoveToPositionGoal extends Goal {
    private Mob mob;
    private double x;
    private double y;
    private double z;
    private double speed;

    public MoveToPositionGoal(Mob mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        setFlags(1);
    }

    @Override
    public boolean canUse() {
        if (mob.isRemoved()) {
            return false;
        } else {
            NodeEvaluator evaluator = mob.getEvaluator();
            Position pos = RandomPos.getPosAway(mob, 16, 7, new Position(evaluator.getX(), evaluator.getY(), evaluator.getZ()));

            // When no position is found the goal can't run, and the stored coordinates keep their
            // earlier values.
            if (pos == null) {
                return false;
            } else {
                this.x = pos.x;
                this.y = pos.y;
                this.z = pos.z;
                return true;
            }
        }
    }

    @Override
    public boolean canContinueToUse() {
        return !mob.getNavigation().isDone();
    }

    @Override
    public void start() {
        mob.getNavigation().moveTo(this.x, this.y, this.z, speed);
    }
}
