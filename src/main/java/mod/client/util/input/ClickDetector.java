/*
 * Returns true only when down is true on this call and was false on the previous one, so it must
 * be called once per frame; wasDown starts false.
 */
package mod.client.util.input;

/**
 * Turns a held mouse button into single clicks: true on the frame the button goes down.
 */
public class ClickDetector {
    private boolean wasDown;

    public boolean wasClicked(boolean down) {
        boolean clicked = down && !wasDown;
        wasDown = down;
        return clicked;
    }
}
