// Stand-in for the game's held-item layer: mobs of the stand-in engine hold no item (their
// inventory is empty), so it moves to the hand only when the entity carries a stack, and the
// stand-in has no item renderer to draw that stack with.
package game.core.client.render.entity.layers;

import game.core.client.render.GlStateManager;
import game.core.client.render.entity.LivingRenderer;
import game.core.entity.LivingEntity;

public class LayerHeldItem implements LayerRenderer<LivingEntity> {
    private final LivingRenderer<?> livingEntityRenderer;

    public LayerHeldItem(LivingRenderer<?> livingEntityRenderer) {
        this.livingEntityRenderer = livingEntityRenderer;
    }

    @Override
    public void doRenderLayer(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        if (entity.getInventory().iterator().hasNext()) {
            GlStateManager.pushMatrix();
            livingEntityRenderer.transformModel();
            GlStateManager.popMatrix();
        }
    }
}
