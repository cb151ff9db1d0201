// Stand-in for the game's spider renderer: the spider model, a shadow of radius 1 and the hooks its kinds fill in
// (the model's scale, the texture).
package __i.__s.__o.__j.__r;

import game.core.client.model.SpiderModel;
import game.core.client.render.entity.LivingRenderer;
import game.core.client.render.entity.RenderManager;
import game.core.entity.LivingEntity;
import game.core.util.ResourceLocation;

public abstract class AbstractSpiderRenderer<T extends LivingEntity> extends LivingRenderer<T> {
    protected float shadowRadius = 1.0F;

    public AbstractSpiderRenderer(EntityRendererProvider renderManager) {
        super((RenderManager) renderManager, new SpiderModel(), 1.0F);
    }

    @Override
    public void doRender(T entity, double x, double y, double z, float entityYaw, float partialTicks) {
        shadowSize = shadowRadius;
        super.doRender(entity, x, y, z, entityYaw, partialTicks);
    }

    @Override
    protected void scaleEntity(T entity, float partialTicks) {
        scale(entity, partialTicks);
    }

    /** Scales the model; the base leaves it at its size. */
    protected void scale(T entity, float partialTicks) {
    }

    @Override
    protected ResourceLocation getEntityTexture(T entity) {
        return getTextureLocation(entity);
    }

    protected abstract __i.__s.__r.ResourceLocation getTextureLocation(T entity);
}
