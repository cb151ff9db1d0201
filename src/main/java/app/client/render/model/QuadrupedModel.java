/*
 * Models a four-legged creature whose head, torso and leg pivots are all placed from legHeight,
 * then poses and draws them. render always calls setRotationAngles before drawing, so the pose is
 * rebuilt every frame from look angles and the walk cycle. The isChild flag chooses a path that
 * draws the head on its own with an offset, and the body and legs at half scale.
 */
package app.client.render.model;

import app.client.render.gl.MatrixStack;
import game.client.render.model.ModelBase;
import game.client.render.model.ModelPart;
import game.core.entity.Entity;
import game.core.util.MathHelper;

public class QuadrupedModel extends ModelBase {

   public ModelPart head = new ModelPart(this, 0, 0);
   public ModelPart body;
   public ModelPart frontLeftLeg;
   public ModelPart frontRightLeg;
   public ModelPart backLeftLeg;
   public ModelPart backRightLeg;
   /**
    * Only the child path uses these two offsets, and both are multiplied by modelSize there; being
    * protected, subclasses can change them.
    */
   protected float childYOffset = 8.0F;
   protected float childZOffset = 4.0F;

   /**
    * Each Y pivot subtracts legHeight, so the bottom of every leg lands at y 24. With legHeight 6,
    * the leg pivots sit at 18 and their 6-tall boxes reach 24, while the body pivot sits at 11 and
    * the head at 12.
    */
   public QuadrupedModel(int legHeight, float modelSize) {
      this.head.addBox(-4.0F, -4.0F, -8.0F, 8, 8, 8, modelSize);
      this.head.setRotationPoint(0.0F, (float)(18 - legHeight), -6.0F);
      this.body = new ModelPart(this, 28, 8);
      this.body.addBox(-5.0F, -10.0F, -7.0F, 10, 16, 8, modelSize);
      this.body.setRotationPoint(0.0F, (float)(17 - legHeight), 2.0F);
      this.frontLeftLeg = new ModelPart(this, 0, 16);
      this.frontLeftLeg.addBox(-2.0F, 0.0F, -2.0F, 4, legHeight, 4, modelSize);
      this.frontLeftLeg.setRotationPoint(-3.0F, (float)(24 - legHeight), 7.0F);
      this.frontRightLeg = new ModelPart(this, 0, 16);
      this.frontRightLeg.addBox(-2.0F, 0.0F, -2.0F, 4, legHeight, 4, modelSize);
      this.frontRightLeg.setRotationPoint(3.0F, (float)(24 - legHeight), 7.0F);
      this.backLeftLeg = new ModelPart(this, 0, 16);
      this.backLeftLeg.addBox(-2.0F, 0.0F, -2.0F, 4, legHeight, 4, modelSize);
      this.backLeftLeg.setRotationPoint(-3.0F, (float)(24 - legHeight), -5.0F);
      this.backRightLeg = new ModelPart(this, 0, 16);
      this.backRightLeg.addBox(-2.0F, 0.0F, -2.0F, 4, legHeight, 4, modelSize);
      this.backRightLeg.setRotationPoint(3.0F, (float)(24 - legHeight), -5.0F);
   }
   
   @Override
   public void render(Entity entity, float limbSwing, float limbSwingAmount, float bodyRotationProgress, float headFacingYaw, float headFacingPitch, float modelSize) {
      this.setRotationAngles(limbSwing, limbSwingAmount, bodyRotationProgress, headFacingYaw, headFacingPitch, modelSize, entity);
      if (this.isChild) {
         // Children: offset head, body and legs drawn at reduced scale
         float body_divisor = 2.0F;
         // The head gets its own push/pop so its offset stays off the body and legs, and it is
         // drawn without the half scale.
         MatrixStack.push();
         MatrixStack.translate(0.0F, this.childYOffset * modelSize, this.childZOffset * modelSize);
         head.render(modelSize);
         MatrixStack.pop();
         MatrixStack.push();
         // The body and all four legs share one push that halves every axis by body_divisor and
         // then shifts them by 24 times modelSize; pop restores the matrix for whatever draws
         // next.
         MatrixStack.scale(1.0F / body_divisor, 1.0F / body_divisor, 1.0F / body_divisor);
         MatrixStack.translate(0.0F, 24.0F * modelSize, 0.0F);
         body.render(modelSize);
         frontLeftLeg.render(modelSize);
         frontRightLeg.render(modelSize);
         backLeftLeg.render(modelSize);
         backRightLeg.render(modelSize);
         MatrixStack.pop();
      } else {
         head.render(modelSize);
         body.render(modelSize);
         frontLeftLeg.render(modelSize);
         frontRightLeg.render(modelSize);
         backLeftLeg.render(modelSize);
         backRightLeg.render(modelSize);
      }
   }
   
   @Override
   public void setRotationAngles(float limbSwing, float limbSwingAmount, float bodyRotationProgress, float headFacingYaw, float headFacingPitch, float modelSize, Entity entity) {
      float f6 = 57.295776F;
      // Pitch and yaw arrive in degrees, and dividing by 57.295776, the degrees in one radian,
      // gives radians, so 90 becomes about 1.571.
      this.head.rotateAngleX = headFacingPitch / 57.295776F;
      this.head.rotateAngleY = headFacingYaw / 57.295776F;
      // The body box is built upright, 16 units tall, and this quarter turn about X lays it flat.
      this.body.rotateAngleX = ((float)Math.PI / 2F);
      // Legs swing by up to 1.4 times limbSwingAmount radians. The frontLeft and backRight legs
      // share a phase, while the other two are shifted by pi, so limbSwing 0 with amount 1 gives
      // 1.4 and -1.4. An amount of 0 keeps every leg straight.
      this.frontLeftLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
      this.frontRightLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;
      this.backLeftLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + (float)Math.PI) * 1.4F * limbSwingAmount;
      this.backRightLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
   }
   
}
