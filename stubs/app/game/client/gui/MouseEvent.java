// Stand-in for the game's press of a screen's button: the id of the button pressed.
package app.game.client.gui;

public class MouseEvent {
    public final int button;

    public MouseEvent(int button) {
        this.button = button;
    }
}
