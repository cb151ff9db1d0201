// Stand-in for the game's render layer: drawn over a living entity's model after the model.
package game.core.client.render.entity.layers;

import game.core.entity.LivingEntity;

public interface LayerRenderer<T extends LivingEntity> {
    void doRenderLayer(T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale);
}
