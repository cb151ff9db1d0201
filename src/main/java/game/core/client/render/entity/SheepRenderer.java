package game.core.client.render.entity;

import game.core.client.render.entity.layer.SheepWoolLayer;
import game.core.util.ResourceLocation;

public class SheepRenderer extends MobRenderer<game.core.entity.passive.Sheep> {
   public SheepRenderer(RenderManager renderManager, game.core.client.model.Model model, float shadowSize) {
      super(renderManager, model, shadowSize);
      // A separate layer draws the wool over the base texture.
      this.addLayer(new SheepWoolLayer(this));
   }

   /**
    * Every sheep shares this one texture.
    */
   private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/sheep/sheep.png");

   @Override
   protected ResourceLocation getEntityTexture(game.core.entity.passive.Sheep entity) {
      return TEXTURE;
   }
}
