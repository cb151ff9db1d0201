// Stand-in for the game's record of a player harvesting a block: the stat that the harvest counts
// (the block's colour entry), the exhaustion that it adds, and the silk-touch and fortune levels
// of the tool.
package game.core.data.tile;

public class Tile {
    public final int silkTouch;
    public final int fortune;
    private int color;
    private float exhaustion;

    public Tile(int silkTouch, int fortune) {
        this.silkTouch = silkTouch;
        this.fortune = fortune;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setChance(float exhaustion) {
        this.exhaustion += exhaustion;
    }

    public float getChance() {
        return exhaustion;
    }
}
