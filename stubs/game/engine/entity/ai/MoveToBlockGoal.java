// Stand-in for the game's move-to-block goal base: now and then (a delay of 200 to 399 checks after each
// search) it looks for the nearest block within range (one block up or down) that its kind wants
// (shouldMoveTo), walks on top of it and stays there; it gives up after 1200 ticks on the way.
package game.engine.entity.ai;

import game.core.entity.Creature;
import game.core.entity.ai.Goal;
import game.core.util.BlockPos;
import game.core.world.World;

public abstract class MoveToBlockGoal extends Goal {
    private final Creature mob;
    private final double speed;
    private final int range;
    /** Checks left before the next search. */
    protected int runDelay;
    private int timeoutCounter;
    /** The block it walks to (targetPos its other name). */
    protected BlockPos destination = BlockPos.ORIGIN;
    protected BlockPos targetPos = BlockPos.ORIGIN;
    private boolean isAboveDestination;

    public MoveToBlockGoal(Creature mob, double speed, int range) {
        this.mob = mob;
        this.speed = speed;
        this.range = range;
        setFlags(5);
    }

    @Override
    public boolean shouldExecute() {
        if (this.runDelay > 0) {
            --this.runDelay;
            return false;
        }
        this.runDelay = 200 + this.mob.getRandom().nextInt(200);
        return this.searchForDestination();
    }

    @Override
    public boolean continueExecuting() {
        // Only the time on the way is checked. The game's goal also stops once the block no longer
        // passes shouldMoveTo or the mob has stayed a random number of ticks. Here timeoutCounter
        // falls while the mob stands on the block, so the goal never ends on its own.
        return this.timeoutCounter <= 1200;
    }

    @Override
    public void startExecuting() {
        this.mob.getNavigator().tryMoveTo(this.destination.getX() + 0.5D, this.destination.getY() + 1, this.destination.getZ() + 0.5D, this.speed);
        this.timeoutCounter = 0;
    }

    @Override
    public void updateTask() {
        if (this.mob.getDistanceSq(this.destination.getX() + 0.5D, this.destination.getY() + 1, this.destination.getZ() + 0.5D) > 1.0D) {
            this.isAboveDestination = false;
            ++this.timeoutCounter;
            if (this.timeoutCounter % 40 == 0) {
                this.mob.getNavigator().tryMoveTo(this.destination.getX() + 0.5D, this.destination.getY() + 1, this.destination.getZ() + 0.5D, this.speed);
            }
        } else {
            this.isAboveDestination = true;
            --this.timeoutCounter;
        }
    }

    /** Whether it stands on the block it walked to (isAtTarget its other name). */
    protected boolean getIsAboveDestination() {
        return this.isAboveDestination;
    }

    protected boolean isAtTarget() {
        return this.isAboveDestination;
    }

    /** The nearest wanted block: rings outward from the mob's feet, its own level first, then below and above. */
    private boolean searchForDestination() {
        BlockPos feet = new BlockPos(this.mob);
        // With the y - 1 offset, this tries the block under the feet, then two below, then the
        // feet's level; the game's goal tries the feet's level second.
        for (int y : new int[] {0, -1, 1}) {
            for (int r = 0; r < this.range; ++r) {
                for (int dx = -r; dx <= r; ++dx) {
                    for (int dz = -r; dz <= r; dz += Math.abs(dx) == r ? 1 : 2 * r) {
                        BlockPos pos = feet.add(dx, y - 1, dz);
                        if (this.mob.isWithinHome(pos) && this.shouldMoveTo(this.mob.world, pos)) {
                            this.destination = pos;
                            this.targetPos = pos;
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    protected abstract boolean shouldMoveTo(World world, BlockPos pos);
}
