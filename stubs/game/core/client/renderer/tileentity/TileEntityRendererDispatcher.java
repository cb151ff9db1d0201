// Stand-in for the game's tile-entity render dispatcher under the section renderer's name: the one dispatcher's renderers.
package game.core.client.renderer.tileentity;

import app.game.tileentity.TileEntity;
import game.engine.client.render.blockentity.BlockEntityRenderDispatcher;

public class TileEntityRendererDispatcher {
    public static final TileEntityRendererDispatcher instance = new TileEntityRendererDispatcher();

    /** The renderer registered for the tile entity's class or a class above it; null for none. */
    public TileEntityRenderer getRenderer(TileEntity tileEntity) {
        return (TileEntityRenderer) BlockEntityRenderDispatcher.INSTANCE.getRenderer(tileEntity);
    }
}
