// Stand-in for the game's wither renderer: the three-headed wither model, its side heads turned
// the ways they look, twice the size of its model, with its texture; its shield while armoured (WitherArmorLayer).
package game.core.client.render.entity;

import __i.__s.__o.__x.TentacleModel;
import game.core.client.render.GlStateManager;
import game.core.entity.boss.Wither;
import game.core.util.ResourceLocation;

public class WitherRenderer extends game.engine.client.render.entity.ArmorRenderer<Wither> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/wither/wither.png");

    public WitherRenderer(RenderManager renderManager) {
        super(renderManager, new TentacleModel(0.0F), 1.0F);
        addLayer(new game.engine.client.render.entity.layers.WitherArmorLayer(this));
    }

    @Override
    public void doRender(Wither wither, double x, double y, double z, float entityYaw, float partialTicks) {
        ((TentacleModel) mainModel).updateTrail(wither, (float) x, (float) y, (float) z);
        super.doRender(wither, x, y, z, entityYaw, partialTicks);
    }

    @Override
    protected void scaleEntity(Wither wither, float partialTicks) {
        GlStateManager.scale(2.0F, 2.0F, 2.0F);
    }

    @Override
    protected ResourceLocation getEntityTexture(Wither wither) {
        return TEXTURE;
    }
}
