// Stand-in: the tile-entity render dispatcher (BlockEntityRenderDispatcher) under the item-form renderer's names.
package app.game.render.gl.item;

import app.game.tileentity.TileEntity;
import game.engine.client.render.blockentity.BlockEntityRenderDispatcher;

public final class RenderHelper {
    public static final RenderHelper renderer = new RenderHelper();

    /** BlockEntityRenderDispatcher.renderAt's other name. */
    public void draw(TileEntity tileEntity, double x, double y, double z, float partialTicks) {
        BlockEntityRenderDispatcher.INSTANCE.renderAt(tileEntity, x, y, z, partialTicks);
    }
}
