// Stand-in for the game's base entity renderer: it belongs to the render manager, binds the
// entity's texture and draws the entity at a position relative to the camera (the base draws
// nothing of its own: no shadows or name tags in the stand-in).
package game.core.client.render.entity;

import game.core.entity.Entity;
import game.core.util.ResourceLocation;

public abstract class Render<T extends Entity> {
    protected final RenderManager renderManager;
    protected float shadowSize;
    /** How dark the shadow is (no shadows are drawn in the stand-in). */
    protected float shadowOpaque = 1.0F;

    protected Render(RenderManager renderManager) {
        this.renderManager = renderManager;
    }

    public RenderManager getRenderManager() {
        return renderManager;
    }

    public void doRender(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
        render(entity, x, y, z, entityYaw, partialTicks);
    }

    /** doRender's other name: what a renderer draws of its own (the base nothing). */
    public void render(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
    }

    protected ResourceLocation getEntityTexture(T entity) {
        return getTexture(entity);
    }

    /** getEntityTexture's other name. */
    protected ResourceLocation getTexture(T entity) {
        return null;
    }

    public void bindTexture(ResourceLocation location) {
        renderManager.textureManager.bindTexture(location);
    }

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
