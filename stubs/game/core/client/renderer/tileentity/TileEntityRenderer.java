// Stand-in for the game's tile-entity renderer base: whether it draws its tile entity wherever the section is seen from.
package game.core.client.renderer.tileentity;

public class TileEntityRenderer {
    public boolean isForcedRender() {
        return false;
    }
}
