// Stand-in: the game's entity renderer (Render) under the fireball renderer's names.
package __i.__s.__o.__j.__r;

import game.core.client.render.entity.Render;
import game.core.client.render.entity.RenderManager;
import game.core.entity.Entity;
import game.core.util.ResourceLocation;

public abstract class AbstractEyesLayer<T extends Entity> extends Render<T> {
    protected AbstractEyesLayer(EntityRendererProvider renderManager) {
        super((RenderManager) renderManager);
    }

    /** bindEntityTexture's other name. */
    protected boolean bindRenderTexture(T entity) {
        return bindEntityTexture(entity);
    }

    @Override
    protected ResourceLocation getEntityTexture(T entity) {
        return getTextureLocation(entity);
    }

    protected abstract __i.__s.__r.ResourceLocation getTextureLocation(T entity);
}
