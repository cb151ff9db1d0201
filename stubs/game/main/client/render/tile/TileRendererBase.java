// Stand-in: the tile-entity renderer base under this package's name (see BlockEntityRenderer).
package game.main.client.render.tile;

public class TileRendererBase<T extends app.game.tileentity.TileEntity> extends game.core.client.renderer.tileentity.TileEntityRenderer<T> {
}
