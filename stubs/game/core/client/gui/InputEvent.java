// Stand-in for the game's screen input: one key press, mouse press or mouse release, in the
// screen's scaled coordinates.
package game.core.client.gui;

public class InputEvent {
    public enum Type { KEY, PRESS, RELEASE }

    public final Type type;
    public final int x, y, button, key;
    public final char character;

    public InputEvent(Type type, int x, int y, int button, int key, char character) {
        this.type = type;
        this.x = x;
        this.y = y;
        this.button = button;
        this.key = key;
        this.character = character;
    }
}
