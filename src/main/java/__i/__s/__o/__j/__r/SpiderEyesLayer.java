/*
 * Draws a blended, camera-facing textured square at the given position, then lets the base eyes
 * layer draw as usual. The square's size comes from the scale given at construction. Its texture
 * coordinates come from a sprite taken from the texture manager's blend state.
 */
package __i.__s.__o.__j.__r;

import __i.__s.__o.Minecraft;
import game.core.client.render.BufferBuilder;
import __i.__s.__o.__j.GlState;
import game.core.client.render.Tessellator;
import game.core.client.renderer.texture.Sprite;
import __i.__s.__o.__j.__rn.Textures;
import __i.__s.__o.__j.__z.VertexFormats;
import __i.__s.__z.__ms.SpiderLike;
import org.lwjgl.opengl.GL11;

public class SpiderEyesLayer extends AbstractEyesLayer<__i.__s.__z.__ms.SpiderLike> {
   /**
    * Uniform scale for the square, set once in the constructor; a value of 1 keeps it one unit
    * wide.
    */
   private float glowScale;

   public SpiderEyesLayer(EntityRendererProvider renderLayerParentIn, float f) {
      super(renderLayerParentIn);
      this.glowScale = f;
   }

   @Override
   public void render(SpiderLike p_229135_7_, double p_229135_1_, double p_229135_2_, double p_229135_3_, float p_229135_4_, float p_229135_5_) {
      // The push here and the pop before the super call keep the translate, rotations and scale
      // from reaching the base layer's drawing.
      GlState.pushMatrix();
      this.bindRenderTexture(p_229135_7_);
      GlState.translate((float)p_229135_1_, (float)p_229135_2_, (float)p_229135_3_);
      GlState.enableBlend();
      GlState.scale(this.glowScale, this.glowScale, this.glowScale);
      Sprite sprite = Minecraft.getInstance().getTextureManager().getRenderer().getBlendState().getSprite(__i.__s.__i.Constants.glowFlag);
      Tessellator tessellator = Tessellator.getInstance();
      BufferBuilder BufferBuilder = tessellator.getBuilder();
      float minU = sprite.minU();
      float maxU = sprite.maxU();
      float minV = sprite.minV();
      float maxV = sprite.maxV();
      float width = 1.0F;
      float halfWidth = 0.5F;
      float quarterHeight = 0.25F;
      // turn the quad to face the camera
      GlState.rotate(180.0F - EntityRendererProvider.viewYaw, 0.0F, 1.0F, 0.0F);
      GlState.rotate(-EntityRendererProvider.viewPitch, 1.0F, 0.0F, 0.0F);
      BufferBuilder.begin(GL11.GL_QUADS, VertexFormats.QUADS);
      // Vertices run counter-clockwise from bottom left; x spans -0.5 to 0.5 and y spans -0.25 to
      // 0.75, so with a scale of 2 the square covers -1 to 1 by -0.5 to 1.5.
      BufferBuilder.vertex(-0.5, -0.25, 0.0).uv(minU, maxV).normal(0.0F, 1.0F, 0.0F).end();
      BufferBuilder.vertex(0.5, -0.25, 0.0).uv(maxU, maxV).normal(0.0F, 1.0F, 0.0F).end();
      BufferBuilder.vertex(0.5, 0.75, 0.0).uv(maxU, minV).normal(0.0F, 1.0F, 0.0F).end();
      BufferBuilder.vertex(-0.5, 0.75, 0.0).uv(minU, minV).normal(0.0F, 1.0F, 0.0F).end();
      tessellator.draw();
      GlState.disableBlend();
      GlState.popMatrix();
      super.render(p_229135_7_, p_229135_1_, p_229135_2_, p_229135_3_, p_229135_4_, p_229135_5_);
   }

   @Override
   protected __i.__s.__r.ResourceLocation getTextureLocation(SpiderLike livingEntity) {
      return Textures.SPIDER_EYES;
   }
}
