// Stand-in for the game's AI goal base (EntityAIBase; BaseGoal is its other name): a goal that
// may start, runs each tick while it may continue, and claims flag bits (move 1, look 2, jump 4)
// that no other running goal may hold at once. It carries both forms of its hooks that the
// goals call (canUse/canContinueToUse, shouldExecute/shouldContinue/continueExecuting and canStart; start/startExecuting,
// stop/reset/resetTask, tick/updateTask; setFlags/setMutexBits/setControlFlags).
package game.core.entity.ai;

public abstract class Goal {
    private int flags;

    public boolean canUse() {
        return shouldExecute();
    }

    public boolean shouldExecute() {
        return canStart();
    }

    /**
     * False by default, so a goal that overrides no start form never starts; in the game the start
     * check is abstract and each goal must give one.
     */
    public boolean canStart() {
        return false;
    }

    public boolean canContinueToUse() {
        return shouldContinue();
    }

    public boolean shouldContinue() {
        return continueExecuting();
    }

    public boolean continueExecuting() {
        return canUse();
    }

    public void start() {
        startExecuting();
    }

    public void startExecuting() {
    }

    public void stop() {
        reset();
    }

    /** The goal's end (stop's other form). */
    public void reset() {
        resetTask();
    }

    public void resetTask() {
    }

    public void tick() {
        updateTask();
    }

    public void updateTask() {
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void setMutexBits(int bits) {
        this.flags = bits;
    }

    public void setControlFlags(int flags) {
        this.flags = flags;
    }

    public int getFlags() {
        return flags;
    }
}
