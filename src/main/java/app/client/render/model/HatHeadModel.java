/*
 * Builds a humanoid model on a 64x128 texture whose head carries a small nose cube and a stacked
 * hat. Each frame it replaces the head pose with a small wobble driven by ticks and yaw, or with a
 * fixed forward tilt while sneaking. The hat is a parent chain of head, brim, crown, tip and
 * feather, so each piece moves with everything beneath it.
 */
package app.client.render.model;

import game.client.render.model.ModelPart;
import game.core.util.MathHelper;
import game.core.entity.LivingEntity;

public class HatHeadModel extends BaseHumanoidModel {

   /**
    * Read only in setRotationAngles, so it must be set before that call to affect the current
    * pose.
    */
   public boolean sneaking;
   private ModelPart nose = (new ModelPart(this)).setTextureSize(64, 128);
   private ModelPart brim;

   public HatHeadModel(float modelSize) {
      super(modelSize, 0.0F, 64, 128);
      this.nose.setRotationPoint(0.0F, -2.0F, 0.0F);
      this.nose.setTextureOffset(0, 0).addBox(0.0F, 3.0F, -6.75F, 1, 1, 1, -0.25F);
      this.head.addChild(this.nose);

      this.brim = (new ModelPart(this)).setTextureSize(64, 128);
      this.brim.setRotationPoint(-5.0F, -10.03125F, -5.0F);
      this.brim.setTextureOffset(0, 64).addBox(0.0F, 0.0F, 0.0F, 10, 2, 10);
      this.head.addChild(this.brim);

      // Crown, tip and feather each sit at a similar offset from their parent and double the
      // parent's tilt: about 3, 6 and 12 degrees on X, half that on Z. Children rotate with their
      // parents, so the lean builds up toward the top of the hat.
      ModelPart crown = (new ModelPart(this)).setTextureSize(64, 128);
      crown.setRotationPoint(1.75F, -4.0F, 2.0F);
      crown.setTextureOffset(0, 76).addBox(0.0F, 0.0F, 0.0F, 7, 4, 7);
      crown.rotateAngleX = -0.05235988F;
      crown.rotateAngleZ = 0.02617994F;
      this.brim.addChild(crown);

      ModelPart tip = (new ModelPart(this)).setTextureSize(64, 128);
      tip.setRotationPoint(1.75F, -4.0F, 2.0F);
      tip.setTextureOffset(0, 87).addBox(0.0F, 0.0F, 0.0F, 4, 4, 4);
      tip.rotateAngleX = -0.10471976F;
      tip.rotateAngleZ = 0.05235988F;
      crown.addChild(tip);

      ModelPart feather = (new ModelPart(this)).setTextureSize(64, 128);
      feather.setRotationPoint(1.75F, -2.0F, 2.0F);
      feather.setTextureOffset(0, 95).addBox(0.0F, 0.0F, 0.0F, 1, 2, 1, 0.25F);
      feather.rotateAngleX = -0.20943952F;
      feather.rotateAngleZ = 0.10471976F;
      tip.addChild(feather);

   }
   
   @Override
   public void setRotationAngles(float limbSwing, float limbSwingAmount, float bodyRotationProgress, float headFacingYaw, float headFacingPitch, float modelSize, LivingEntity entity) {
      // Whatever super set for the head's pivot and its X, Y and Z angles is overwritten below, so
      // only the other parts keep the inherited pose.
      super.setRotationAngles(limbSwing, limbSwingAmount, bodyRotationProgress, headFacingYaw, headFacingPitch, modelSize, entity);
      this.head.rotationPointX = 0.0F;
      this.head.rotationPointY = 0.0F;
      this.head.rotationPointZ = 0.0F;
      // Wobble the head based on the entity's tick count
      float f = 0.01F * (entity.getTicks() % 10);
      // With whole-number ticks, f steps from 0 to 0.09 and wraps every 10 ticks, so 13 ticks
      // gives 0.03. The sine and cosine of yawAngle times f then scale peaks of 4.5 degrees of
      // pitch and 2.5 degrees of roll, converted to radians.
      this.head.rotateAngleX = MathHelper.sin(entity.yawAngle * f) * 4.5F * (float)Math.PI / 180.0F;
      this.head.rotateAngleY = 0.0F;
      this.head.rotateAngleZ = MathHelper.cos(entity.yawAngle * f) * 2.5F * (float)Math.PI / 180.0F;
      // Sneaking replaces only the wobble pitch, with a fixed -0.9 rad, and shifts the pivot; the
      // Z wobble set above stays in place.
      if (this.sneaking) {
         this.head.rotateAngleX = -0.9F;
         this.head.rotationPointX = -0.09375F;
         this.head.rotationPointY = 0.1875F;
      }
   }
   
}
