// Stand-in for the game's armor layer on two-legged mobs: the subclass builds the leggings and
// outer armor models (initArmor); mobs of the stand-in engine wear no armor, so it draws them
// over the body only when the entity carries a stack.
package game.core.client.render.entity.layers;

import game.client.render.model.ModelBase;
import game.core.client.render.entity.LivingRenderer;
import game.core.entity.LivingEntity;

public abstract class LayerBipedArmor implements LayerRenderer<LivingEntity> {
    protected ModelBase modelLeggings;
    protected ModelBase modelArmor;
    private final LivingRenderer<?> renderer;

    public LayerBipedArmor(LivingRenderer<?> renderer) {
        this.renderer = renderer;
        initArmor();
    }

    protected abstract void initArmor();

    @Override
    public void doRenderLayer(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        if (entity.getInventory().iterator().hasNext()) {
            modelLeggings.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
            modelArmor.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        }
    }
}
