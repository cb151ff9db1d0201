/*
 * Draws cave spiders with the shared spider renderer, but shrunk to 0.7 of its size and with one
 * fixed texture for every spider.
 */
package __i.__s.__o.__j.__r;

import __i.__s.__o.__j.GlState;

public class CaveSpiderRenderer extends AbstractSpiderRenderer<__i.__s.__z.__mk.Spider> {
   private static final __i.__s.__r.ResourceLocation TEXTURE = new __i.__s.__r.ResourceLocation("textures/entity/spider/cave_spider.png");

   public CaveSpiderRenderer(EntityRendererProvider rendererManagerIn) {
      super(rendererManagerIn);
      // Shrinks the shadow by the same 0.7 that scale applies, so shadow and model stay matched.
      this.shadowRadius *= 0.7F;
   }

   @Override
   protected void scale(__i.__s.__z.__mk.Spider entityliving, float partialTickTime) {
      GlState.scale(0.7F, 0.7F, 0.7F);
   }

   @Override
   protected __i.__s.__r.ResourceLocation getTextureLocation(__i.__s.__z.__mk.Spider livingEntity) {
      return TEXTURE;
   }
}
