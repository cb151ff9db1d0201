// Stand-in: the game's entity renderer (Render) under the fuse entity renderer's names.
package mod.core.client.render.entity;

import game.core.client.render.entity.Render;
import game.core.client.render.entity.RenderManager;
import game.core.entity.Entity;

public abstract class MyRenderLayer<T extends Entity> extends Render<T> {
    protected MyRenderLayer(RenderContext context) {
        super((RenderManager) context);
    }

    /** bindEntityTexture's other name. */
    protected void bindTexture(T entity) {
        bindEntityTexture(entity);
    }
}
