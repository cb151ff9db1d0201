/*
 * Renders Sheep through LivingRenderer with one fixed sheep texture, and adds a SheepWoolLayer at
 * construction so the wool is drawn as an extra layer over the base model.
 */
package game.core.client.render.entity;

import game.core.client.render.entity.layer.SheepWoolLayer;
import game.core.util.ResourceLocation;

public class SheepRenderer extends LivingRenderer<__i.__s.__z.__mi.Sheep> {
   public SheepRenderer(RenderManager renderManager, game.client.render.model.ModelBase model, float shadowSize) {
      super(renderManager, model, shadowSize);
      this.addLayer(new SheepWoolLayer(this));
   }

   private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/sheep/sheep.png");

   @Override
   protected ResourceLocation getEntityTexture(__i.__s.__z.__mi.Sheep entity) {
      return TEXTURE;
   }
}
