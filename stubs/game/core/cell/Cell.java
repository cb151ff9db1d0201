// Stand-in for a cell of the interaction-rule engine: the rectangle of (x, y) coordinates that a position covers.
package game.core.cell;

public class Cell {
    private final int x, y, width, height;

    public Cell(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public boolean contains(int px, int py) {
        return px >= x && px < x + width && py >= y && py < y + height;
    }
}
