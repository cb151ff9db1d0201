// Stand-in for the game's key binding: a key code and whether it is held (read from the window each tick).
package game.core.client.settings;

public class KeyBinding {
    public final int keyCode;
    public boolean pressed;

    public KeyBinding(int keyCode) {
        this.keyCode = keyCode;
    }

    public int getKeyCode() {
        return keyCode;
    }

    public boolean isKeyDown() {
        return pressed;
    }

    /**
     * Returns the held state; the game's binding consumes one press.
     */
    public boolean isPressed() {
        return pressed;
    }
}
