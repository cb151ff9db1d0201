// Stand-in for the game's icon: the number of its cell on the block sheet.
package app.game.icon;

public class IconType {
    private final int index;

    public IconType(int index) {
        this.index = index;
    }

    public int getIconIndex() {
        return index;
    }
}
