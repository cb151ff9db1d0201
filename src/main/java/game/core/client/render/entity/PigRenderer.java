package game.core.client.render.entity;

import game.core.util.ResourceLocation;

public class PigRenderer extends LivingRendererBase<game.core.entity.passive.PigEntity> {
   private static final ResourceLocation PIG_TEXTURE = new ResourceLocation("textures/entity/pig/pig.png");

   public PigRenderer(RenderContext context, game.core.client.model.EntityModel model, float shadowSize) {
      super(context, model, shadowSize);
      // PigLayer receives this renderer, so it is added only after the superclass constructor has
      // finished.
      addLayer((game.core.client.render.entity.layer.RenderLayer) new game.core.client.render.entity.layer.PigLayer(this));
   }

   @Override
   protected ResourceLocation getTexture(game.core.entity.passive.PigEntity entity) {
      return PIG_TEXTURE;
   }
}
