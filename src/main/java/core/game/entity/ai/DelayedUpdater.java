package core.game.entity.ai;

import game.core.entity.Mob;

/**
 * Holds a request until flush passes it on to the mob.
 */
public class DelayedUpdater {
    private Mob mob;
    protected boolean requested;

    public DelayedUpdater(Mob mob) {
        this.mob = mob;
    }

    public void request() {
        this.requested = true;
    }

    public void flush() {
        // The flag is passed on every flush, even when false. It is then cleared, so each request
        // is applied once.
        this.mob.applyRequest(this.requested);
        this.requested = false;
    }
}
