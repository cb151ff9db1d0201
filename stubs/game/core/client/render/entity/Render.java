// Stand-in for the game's base entity renderer: it belongs to the render manager, binds the
// entity's texture and draws the entity at a position relative to the camera (the base draws
// nothing of its own: no shadows or name tags in the stand-in).
package game.core.client.render.entity;

import game.core.entity.Entity;
import game.core.util.ResourceLocation;

public abstract class Render<T extends Entity> {
    protected final RenderManager renderManager;
    protected float shadowSize;

    protected Render(RenderManager renderManager) {
        this.renderManager = renderManager;
    }

    public void doRender(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
    }

    protected abstract ResourceLocation getEntityTexture(T entity);

    /** Binds the entity's texture; false when it has none. */
    protected boolean bindEntityTexture(T entity) {
        ResourceLocation location = getEntityTexture(entity);
        if (location == null) {
            return false;
        }
        renderManager.textureManager.bindTexture(location);
        return true;
    }
}
