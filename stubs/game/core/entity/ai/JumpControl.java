// Stand-in for the game's jump control, on the first commit's DelayedUpdater: a jump asked for this
// tick is passed to the mob once (applyRequest), which makes it on its next move (out of a liquid it
// swims up; on the ground it jumps).
package game.core.entity.ai;

import core.game.entity.ai.DelayedUpdater;
import game.core.entity.Mob;

public class JumpControl extends DelayedUpdater {
    private final Mob mob;
    /** Whether a jump is asked for (kept with the request). */
    protected boolean jumping;

    public JumpControl(Mob mob) {
        super(mob);
        this.mob = mob;
    }

    public void jump() {
        setJumping();
    }

    public void setJumping() {
        jumping = true;
        request();
    }

    /** Passes the jump asked for on to the mob (a kind's jump control may make its own jump of it). */
    public void updateJump() {
        jumping = false;
        flush();
    }

    /** Whether a jump was asked for; the request is used up. */
    public boolean takeJump() {
        updateJump();
        return mob.isJumping();
    }
}
