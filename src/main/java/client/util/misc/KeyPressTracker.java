/*
 * Detects fresh key presses by polling: checkPressed returns true only on the first poll that
 * finds the key down, and rearms once a poll sees it up.
 */
package client.util.misc;

import org.lwjgl.input.Keyboard;

public class KeyPressTracker {

    public boolean pressed;
    private int keyCode;

    public KeyPressTracker(int key) {
        this.keyCode = key;
    }

    public boolean checkPressed() {
        if (Keyboard.isKeyDown(keyCode)) {
            if (!pressed) {
                pressed = true;
                return true;
            }
        } else {
            pressed = false;
        }
        return false;
    }

}
