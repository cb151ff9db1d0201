// Stand-in for the game's movement input: forward and strafe (-1..1), jump and sneak, read from the
// movement keys each tick; sneaking slows the movement to 0.3.
package game.core.client.entity;

import game.core.client.settings.GameSettings;

public class MovementInput {
    public float moveForward;
    public float moveStrafe;
    public boolean jump;
    public boolean sneak;

    public void update(GameSettings settings) {
        moveForward = (settings.keyForward.pressed ? 1.0F : 0.0F) - (settings.keyBack.pressed ? 1.0F : 0.0F);
        moveStrafe = (settings.keyLeft.pressed ? 1.0F : 0.0F) - (settings.keyRight.pressed ? 1.0F : 0.0F);
        jump = settings.keyJump.pressed;
        sneak = settings.keySneak.pressed;
        if (sneak) {
            moveForward *= 0.3F;
            moveStrafe *= 0.3F;
        }
    }
}
