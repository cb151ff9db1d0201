// Stand-in for the game's render layer: drawn over a living entity's model after the model. A layer
// overrides one of the draw calls under the name its file gives it; each name hands on to the next.
package game.core.client.render.entity.layers;

import game.core.entity.Entity;

public interface LayerRenderer<T extends Entity> {
    default void doRenderLayer(T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        renderLayer(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
    }

    default void renderLayer(T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        render(entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
    }

    default void render(T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
    }

    /** Whether the hurt tint is laid over this layer too. */
    default boolean shouldCombineTextures() {
        return false;
    }
}
