// Stand-in for the game's witch renderer: the first commit's witch model (HatHeadModel) with the
// witch's texture, its head tilted down (the model's sneaking pose) while it holds an item out.
package game.engine.client.render.entity;

import app.client.render.model.HatHeadModel;
import game.core.client.render.entity.LivingRenderer;
import game.core.client.render.entity.RenderManager;
import game.core.util.ResourceLocation;
import game.core.entity.monster.Witch;

public class WitchRenderer extends LivingRenderer<Witch> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/witch.png");

    public WitchRenderer(RenderManager renderManager) {
        // No held-item layer is added, so the witch's item is not drawn; the game's renderer draws
        // it in her hand.
        super(renderManager, new HatHeadModel(0.0F), 0.5F);
    }

    @Override
    public void doRender(Witch entity, double x, double y, double z, float entityYaw, float partialTicks) {
        ((HatHeadModel) mainModel).sneaking = entity.getHeldItem() != null;
        super.doRender(entity, x, y, z, entityYaw, partialTicks);
    }

    @Override
    protected ResourceLocation getEntityTexture(Witch entity) {
        return TEXTURE;
    }
}
