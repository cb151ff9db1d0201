// Stand-in for the game's tile-entity render dispatcher: a renderer for each tile entity class.
package game.core.client.renderer.tileentity;

import app.game.tileentity.TileEntity;

import java.util.HashMap;
import java.util.Map;

public class TileEntityRendererDispatcher {
    public static final TileEntityRendererDispatcher instance = new TileEntityRendererDispatcher();
    public final Map<Class<?>, TileEntityRenderer> renderers = new HashMap<>();

    /** The renderer registered for the tile entity's class or a class above it; null for none. */
    public TileEntityRenderer getRenderer(TileEntity tileEntity) {
        for (Class<?> type = tileEntity == null ? null : tileEntity.getClass(); type != null; type = type.getSuperclass()) {
            TileEntityRenderer renderer = renderers.get(type);
            if (renderer != null) {
                return renderer;
            }
        }
        return null;
    }
}
