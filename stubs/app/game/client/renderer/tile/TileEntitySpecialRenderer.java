// Stand-in: the tile-entity renderer base under the banner renderer's name (see BlockEntityRenderer).
package app.game.client.renderer.tile;

public class TileEntitySpecialRenderer<T extends app.game.tileentity.TileEntity> extends game.core.client.renderer.tileentity.TileEntityRenderer<T> {
}
