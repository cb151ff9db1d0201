// Stand-in for the game's slime renderer: the slime's inner body, scaled by its size and squish,
// with the see-through gel layer over it.
package game.core.client.render.entity;

import game.base.entity.monster.SlimeMob;
import game.core.client.model.InnerModel;
import game.core.client.render.GlStateManager;
import game.core.util.ResourceLocation;

public class SlimeRenderer extends LivingRenderer<SlimeMob> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/slime/slime.png");

    public SlimeRenderer(RenderManager renderManager) {
        super(renderManager, new InnerModel(16), 0.25F);
        addLayer((game.core.client.render.entity.layers.LayerRenderer) new game.core.client.render.entity.layer.BlockItemRenderer(this));
    }

    @Override
    protected void preRenderCallback(SlimeMob slime, float partialTicks) {
        float size = slime.getSize();
        float squish = (slime.prevSquishAmount + (slime.squishAmount - slime.prevSquishAmount) * partialTicks) / (size * 0.5F + 1.0F);
        float wide = 1.0F / (squish + 1.0F);
        GlStateManager.scale(wide * size, size / wide, wide * size);
    }

    @Override
    protected ResourceLocation getEntityTexture(SlimeMob slime) {
        return TEXTURE;
    }
}
