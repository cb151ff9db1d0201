// Stand-in for the game's tile-entity renderer base under the name most renderers extend (see BlockEntityRenderer).
package game.core.client.renderer.tileentity;

import app.game.tileentity.TileEntity;
import game.engine.client.render.blockentity.BlockEntityRenderer;

public class TileEntityRenderer<T extends TileEntity> extends BlockEntityRenderer<T> {
    /** Declared again so that a renderer of raw type overrides it with a TileEntity parameter. */
    @Override
    public void render(T tile, double x, double y, double z, float partialTicks, int destroyStage) {
        super.render(tile, x, y, z, partialTicks, destroyStage);
    }
}
