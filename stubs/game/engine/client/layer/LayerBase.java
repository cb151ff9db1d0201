// Stand-in for the game's layer base: a layer's place on the tile grid (x, y, width) and its state.
package game.engine.client.layer;

import game.engine.client.data.LayerData;

public class LayerBase {
    public final int tileX;
    public final int tileY;
    public final int tileWidth;
    public final LayerData.State state;

    public LayerBase(int tileX, int tileY, int tileWidth, LayerData.State state) {
        this.tileX = tileX;
        this.tileY = tileY;
        this.tileWidth = tileWidth;
        this.state = state;
    }
}
