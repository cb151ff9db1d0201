// Stand-in for the game's jump control: a jump asked for this tick, which the mob makes on its
// next move (out of a liquid it swims up; on the ground it jumps).
package game.core.entity.ai;

public class JumpControl {
    private boolean jumping;

    public void jump() {
        jumping = true;
    }

    public void setJumping() {
        jumping = true;
    }

    /** Whether a jump was asked for; the request is used up. */
    public boolean takeJump() {
        boolean jump = jumping;
        jumping = false;
        return jump;
    }
}
