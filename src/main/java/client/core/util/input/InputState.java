package client.core.util.input;

/**
 * A click waiting for the click GUI's next frame: widgets ask for it while they draw. A press that
 * a widget takes for itself (a slider) is marked consumed, and no other widget sees it.
 */
public class InputState {
    public boolean consumed;
    private int button = -1;

    public void press(int button) {
        this.button = button;
        this.consumed = false;
    }

    /** Called after each frame: a click is seen by one frame only. */
    public void reset() {
        this.button = -1;
        this.consumed = false;
    }

    public boolean isClicked() {
        return button == 0 && !consumed;
    }

    public boolean isRightClicked() {
        return button == 1 && !consumed;
    }
}
