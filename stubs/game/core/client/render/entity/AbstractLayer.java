// Stand-in: the base entity renderer (Render) under the fishing hook renderer's names; applyTransforms
// binds the entity's texture for what follows.
package game.core.client.render.entity;

import game.core.entity.Entity;

public abstract class AbstractLayer<T extends Entity> extends Render<T> {
    protected AbstractLayer(RenderManager renderManager) {
        super(renderManager);
    }

    protected void applyTransforms(T entity) {
        bindEntityTexture(entity);
    }
}
