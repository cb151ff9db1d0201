// Stand-in for the game's jump control, on the first commit's DelayedUpdater: a jump asked for this
// tick is passed to the mob once (applyRequest), which makes it on its next move (out of a liquid it
// swims up; on the ground it jumps).
package game.core.entity.ai;

import core.game.entity.ai.DelayedUpdater;
import game.core.entity.Mob;

public class JumpControl extends DelayedUpdater {
    private final Mob mob;

    public JumpControl(Mob mob) {
        super(mob);
        this.mob = mob;
    }

    public void jump() {
        request();
    }

    public void setJumping() {
        request();
    }

    /** Whether a jump was asked for; the request is used up. */
    public boolean takeJump() {
        flush();
        return mob.isJumping();
    }
}
