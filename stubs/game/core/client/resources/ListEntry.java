// Stand-in for the game's entry of a list of entries: it draws its row and hears a press on it.
package game.core.client.resources;

public interface ListEntry {
    void drawEntry(int index, int x, int y, int width, int height, int mouseX, int mouseY);

    void mousePressed(int index, int mouseX, int mouseY);
}
