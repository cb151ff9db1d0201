/*
 * Renders saddleable entities with one fixed pig texture and attaches a saddle layer when the
 * renderer is constructed.
 */
package game.core.client.render.entity;

import game.core.util.ResourceLocation;

public class PigRenderer extends LivingRenderer<client.game.entity.passive.SaddleableEntity> {
   private static final ResourceLocation PIG_TEXTURE = new ResourceLocation("textures/entity/pig/pig.png");

   public PigRenderer(RenderManager context, game.client.render.model.ModelBase model, float shadowSize) {
      super(context, model, shadowSize);
      // Each renderer instance gets its own saddle layer, which the living-renderer pass then
      // draws.
      addLayer((game.core.client.render.entity.layers.RenderLayer) new game.core.client.render.entity.layers.PigSaddleLayer(this));
   }

   @Override
   protected ResourceLocation getTexture(client.game.entity.passive.SaddleableEntity entity) {
      return PIG_TEXTURE;
   }
}
