// Stand-in for the game's answer hook of a yes/no screen: the screen that opened it is told the
// answer and the question's id.
package game.base.client.gui;

public interface ActionCallback {
    void confirmClicked(boolean result, int id);
}
