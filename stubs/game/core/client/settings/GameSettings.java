// Stand-in for the game's options: the GUI scale (0 = as large as fits) and whether screens may
// blur the world behind them; the movement keys and what they make of the movement input this tick.
package game.core.client.settings;

import org.lwjgl.input.Keyboard;

public class GameSettings {
    public final KeyBinding keyForward = new KeyBinding(Keyboard.KEY_W);
    public final KeyBinding keyBack = new KeyBinding(Keyboard.KEY_S);
    public final KeyBinding keyLeft = new KeyBinding(Keyboard.KEY_A);
    public final KeyBinding keyRight = new KeyBinding(Keyboard.KEY_D);
    public final KeyBinding keyJump = new KeyBinding(Keyboard.KEY_SPACE);
    public final KeyBinding keySneak = new KeyBinding(Keyboard.KEY_LSHIFT);
    public final KeyBinding keySprint = new KeyBinding(Keyboard.KEY_LCONTROL);
    public final KeyBinding[] movementKeys = {keyForward, keyBack, keyLeft, keyRight, keyJump, keySneak, keySprint};
    /** The local player's movement input this tick: forward and strafe in -1..1. */
    public static float moveForward;
    public static float moveStrafe;
    public boolean jumpDown;
    public boolean sneakDown;
    public int guiScale = 1;
    public boolean blurDisabled;
}
