// Stand-in: the tile-entity renderer base under the beam renderer's name (see BlockEntityRenderer).
package app.engine.client.renderer.tileentity;

public class TileEntityRenderer<T extends app.game.tileentity.TileEntity> extends game.core.client.renderer.tileentity.TileEntityRenderer<T> {
}
