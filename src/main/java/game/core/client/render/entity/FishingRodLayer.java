/*
 * Draws a textured, camera-facing quad at the entity's position and, when the entity has a
 * fishEntity, a black 16-segment line strip that runs between the entity and a computed start
 * point. The quad is drawn under a pushed, half-scaled matrix that is popped before the line is
 * built, so the line uses plain offsets from x, y, z. Every position and angle is blended between
 * previous and current values by partialTicks. Texture and lighting are switched off for the line
 * and turned back on before the superclass render, which runs only when a fishEntity exists.
 */
package game.core.client.render.entity;

import game.core.client.Camera;
import game.core.client.render.BufferBuilder;
import game.core.client.render.GlState;
import game.core.client.render.Tessellator;
import game.core.client.render.VertexFormats;
import game.core.entity.living.FishHook;
import game.core.util.MathHelper;
import game.core.util.ResourceLocation;
import game.core.util.Vec3d;
import org.lwjgl.opengl.GL11;

public class FishingRodLayer extends AbstractLayer<game.core.entity.misc.Player> {
   public FishingRodLayer(RenderManager renderManager) {
      super(renderManager);
   }

   @Override
   public void render(game.core.entity.misc.Player entity, double x, double y, double z, float entityYaw, float partialTicks) {
      GlState.pushMatrix();
      GlState.translate((float) x, (float) y, (float) z);
      GlState.enableRescaleNormal();
      GlState.scale(0.5F, 0.5F, 0.5F);
      applyTransforms(entity);
      Tessellator tessellator = Tessellator.getInstance();
      BufferBuilder buffer = tessellator.getBuilder();
      byte column = 1;
      byte row = 2;
      float minU = 0.0625F;
      float maxU = 0.125F;
      float minV = 0.125F;
      float maxV = 0.1875F;
      float size = 1.0F;
      float offsetX = 0.5F;
      float offsetY = 0.5F;
      // Turning against the viewer's yaw and then pitch makes the quad face the camera.
      GlState.rotate(180.0F - RenderManager.playerYaw, 0.0F, 1.0F, 0.0F);
      GlState.rotate(-RenderManager.playerPitch, 1.0F, 0.0F, 0.0F);
      // These four vertices form one quad.
      buffer.begin(GL11.GL_QUADS, VertexFormats.QUAD_FORMAT);
      // The quad samples U 0.0625–0.125 and V 0.125–0.1875 of the particle sheet, with the larger
      // V on the bottom edge.
      buffer.pos(-0.5D, -0.5D, 0.0D).tex(0.0625D, 0.1875D).normal(0.0F, 1.0F, 0.0F).endVertex();
      buffer.pos(0.5D, -0.5D, 0.0D).tex(0.125D, 0.1875D).normal(0.0F, 1.0F, 0.0F).endVertex();
      buffer.pos(0.5D, 0.5D, 0.0D).tex(0.125D, 0.125D).normal(0.0F, 1.0F, 0.0F).endVertex();
      buffer.pos(-0.5D, 0.5D, 0.0D).tex(0.0625D, 0.125D).normal(0.0F, 1.0F, 0.0F).endVertex();
      tessellator.draw();
      // Popping here keeps the 0.5 scale and the camera-facing rotations from reaching the line
      // below.
      GlState.popMatrix();
      GlState.disableRescaleNormal();
      if (entity.fishEntity != null) {
         float swingProgress = entity.fishEntity.getSwingProgress(partialTicks);
         float swingSin = MathHelper.sin(MathHelper.progressToAngle(swingProgress) * (float) Math.PI);
         Vec3d handOffset = new Vec3d(-0.36D, 0.03D, 0.35D);
         // Blended angle is prev + (cur - prev) * partialTicks, for example prevYaw 10, yaw 20 and
         // partialTicks 0.5 give 15 degrees, which is negated and turned into radians.
         handOffset = handOffset.rotateYaw(-(entity.fishEntity.prevYaw + (entity.fishEntity.yaw - entity.fishEntity.prevYaw) * partialTicks) * (float) Math.PI / 180.0F);
         handOffset = handOffset.rotatePitch(-(entity.fishEntity.prevPitch + (entity.fishEntity.pitch - entity.fishEntity.prevPitch) * partialTicks) * (float) Math.PI / 180.0F);
         // The swing adds a pitch of swingSin * 0.5 and a yaw of -swingSin * 0.7 radians to the
         // hand offset.
         handOffset = handOffset.rotatePitch(swingSin * 0.5F);
         handOffset = handOffset.rotateYaw(-swingSin * 0.7F);
         double startX = entity.fishEntity.prevX + (entity.fishEntity.x - entity.fishEntity.prevX) * (double)partialTicks + handOffset.x;
         double startY = entity.fishEntity.prevY + (entity.fishEntity.y - entity.fishEntity.prevY) * (double)partialTicks + handOffset.y;
         double startZ = entity.fishEntity.prevZ + (entity.fishEntity.z - entity.fishEntity.prevZ) * (double)partialTicks + handOffset.z;
         double heightOffset = entity.fishEntity.getEyeHeight();
         // Breaking out keeps the hand-offset start point, and this happens only when thePlayer is
         // missing or has no health and the hook itself is the camera's view entity.
         rodStart: {
            if (renderManager.thePlayer == null || renderManager.thePlayer.health <= 0) {
               FishHook fishEntity = entity.fishEntity;
               Camera.update();
               if (fishEntity == Camera.renderViewEntity) {
                  break rodStart;
               }
            }

            // Start the line beside the body, derived from the rod angle
            float rodAngle = (entity.fishEntity.prevRodAngle + (entity.fishEntity.rodAngle - entity.fishEntity.prevRodAngle) * partialTicks) * (float) Math.PI / 180.0F;
            double sinAngle = MathHelper.sin(rodAngle);
            double cosAngle = MathHelper.cos(rodAngle);
            double sideOffset = 0.35D;
            double forwardOffset = 0.8D;
            // With rodAngle 0, cos is 1 and sin is 0, so the start sits 0.35 back on X and 0.8
            // forward on Z.
            startX = entity.fishEntity.prevX + (entity.fishEntity.x - entity.fishEntity.prevX) * (double)partialTicks - cosAngle * 0.35D - sinAngle * 0.8D;
            startY = entity.fishEntity.prevY + heightOffset + (entity.fishEntity.y - entity.fishEntity.prevY) * (double)partialTicks - 0.45D;
            startZ = entity.fishEntity.prevZ + (entity.fishEntity.z - entity.fishEntity.prevZ) * (double)partialTicks - sinAngle * 0.35D + cosAngle * 0.8D;
            // heightOffset was the eye height, which is already added into startY above, so it now
            // only carries the sneak drop that is added to deltaY.
            heightOffset = entity.fishEntity.isSneaking() ? -0.1875D : 0.0D;
         }

         double entityX = entity.prevX + (entity.x - entity.prevX) * (double)partialTicks;
         double entityY = entity.prevY + (entity.y - entity.prevY) * (double)partialTicks + 0.25D;
         double entityZ = entity.prevZ + (entity.z - entity.prevZ) * (double)partialTicks;
         double deltaX = (double)((float)(startX - entityX));
         double deltaY = (double)((float)(startY - entityY)) + heightOffset;
         double deltaZ = (double)((float)(startZ - entityZ));
         GlState.disableTexture2D();
         GlState.disableLighting();
         // A line strip: 17 vertices give 16 joined segments.
         buffer.begin(GL11.GL_LINE_STRIP, VertexFormats.LINE_FORMAT);
         byte segments = 16;

         // Line drawn as a sagging curve of 16 segments
         for(int i = 0; i <= segments; ++i) {
            float progress = (float)i / (float)segments;
            // The height factor (p² + p) / 2 gives 0 at p = 0, 0.375 at p = 0.5 and 1 at p = 1, so
            // the middle lies below the straight chord. The extra 0.25 matches the 0.25 added to
            // entityY.
            buffer.pos(x + deltaX * (double)progress, y + deltaY * (double)(progress * progress + progress) * 0.5D + 0.25D, z + deltaZ * (double)progress)
               .color(0, 0, 0, 255)
               .endVertex();
         }

         tessellator.draw();
         GlState.enableLighting();
         GlState.enableTexture2D();
         super.render(entity, x, y, z, entityYaw, partialTicks);
      }
   }

   @Override
   protected ResourceLocation getEntityTexture(game.core.entity.misc.Player entity) {
      return TEXTURE;
   }

   private static final ResourceLocation TEXTURE = new ResourceLocation("textures/particle/particles.png");
}
