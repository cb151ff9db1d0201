// Stand-in: the tile-entity renderer base under this package's name (see BlockEntityRenderer).
package __i.__s.__o.__j.__rb;

public class TileRendererBase<T extends app.game.tileentity.TileEntity> extends game.core.client.renderer.tileentity.TileEntityRenderer<T> {
}
