// Stand-in for the game's sprite on the block sheet: a 16 by 16 cell, numbered row by row across the
// 256-wide sheet (there is no texture atlas in the stand-in, so the sheet is a blank placeholder).
package app.game.client.render.texture;

public class Sprite {
    public final int u;
    public final int v;

    public Sprite(int index) {
        this.u = index % 16 * 16;
        this.v = index / 16 * 16;
    }
}
