/*
 * Renders squids by rotating the body with angles interpolated between ticks before the model
 * draws, and passes the interpolated tentacle angle on as the animation progress.
 */
package game.core.client.render.entity;

import game.core.util.ResourceLocation;

public class SquidRenderer extends LivingRenderer<client.game.entity.passive.Squid> {
   private static final ResourceLocation SQUID_TEXTURE = new ResourceLocation("textures/entity/squid.png");

   public SquidRenderer(RenderManager context, game.client.render.model.ModelBase model, float shadowSize) {
      super(context, model, shadowSize);
   }

   @Override
   protected ResourceLocation getTexture(client.game.entity.passive.Squid entity) {
      return SQUID_TEXTURE;
   }

   @Override
   protected void applyRotations(client.game.entity.passive.Squid entity, float x, float y, float partialTicks) {
      // Blends the previous and current tick values by partialTicks. For example, previous 10,
      // current 20 and partialTicks 0.25 give 12.5.
      float tentacleBendX = entity.prevSquidYaw + (entity.squidYaw - entity.prevSquidYaw) * partialTicks;
      float tentacleBendZ = entity.prevRollAngle + (entity.rollAngle - entity.prevRollAngle) * partialTicks;
      // Raises the pivot by 0.5, turns by 180 minus the body yaw, applies the two blended angles
      // and lowers by 1.2, so the turns happen around the raised point.
      game.core.client.render.RenderStateManager.translate(0.0F, 0.5F, 0.0F);
      game.core.client.render.RenderStateManager.rotate(180.0F - y, 0.0F, 1.0F, 0.0F);
      game.core.client.render.RenderStateManager.rotate(tentacleBendX, 1.0F, 0.0F, 0.0F);
      game.core.client.render.RenderStateManager.rotate(tentacleBendZ, 0.0F, 1.0F, 0.0F);
      game.core.client.render.RenderStateManager.translate(0.0F, -1.2F, 0.0F);
   }

   @Override
   protected float getAnimationProgress(client.game.entity.passive.Squid entity, float partialTicks) {
      return entity.prevTentacleAngle + (entity.tentacleAngle - entity.prevTentacleAngle) * partialTicks;
   }
}
