/*
 * Builds a quadruped with inflated head, body and legs whose head bobs and rolls from per-entity
 * animation values. setLivingAnimations reads flap and tilt for the partial tick, lowering the
 * head pivot and storing the tilt in headRoll. setRotationAngles later writes headRoll into the
 * head's Z angle, so it shows the value from the latest setLivingAnimations call.
 */
package game.client.render.model;

import app.client.render.model.QuadrupedModel;
import game.core.entity.Entity;
import game.core.entity.LivingEntity;
import game.client.entity.animal.AnimationState;

public class RollingHeadModel
  extends QuadrupedModel
{
  private float headRoll;
  
  public RollingHeadModel()
  {
    super(12, 0.0F);
    
    this.head = new ModelPart(this, 0, 0);
    this.head.addBox(-3.0F, -4.0F, -4.0F, 6, 6, 6, 0.6F);
    this.head.setPos(0.0F, 6.0F, -8.0F);
    
    this.body = new ModelPart(this, 28, 8);
    this.body.addBox(-4.0F, -10.0F, -7.0F, 8, 16, 6, 1.75F);
    this.body.setPos(0.0F, 5.0F, 2.0F);
    
    float size = 0.5F;
    this.frontLeftLeg = new ModelPart(this, 0, 16);
    this.frontLeftLeg.addBox(-2.0F, 0.0F, -2.0F, 4, 6, 4, size);
    this.frontLeftLeg.setPos(-3.0F, 12.0F, 7.0F);
    this.frontRightLeg = new ModelPart(this, 0, 16);
    this.frontRightLeg.addBox(-2.0F, 0.0F, -2.0F, 4, 6, 4, size);
    this.frontRightLeg.setPos(3.0F, 12.0F, 7.0F);
    
    this.backLeftLeg = new ModelPart(this, 0, 16);
    this.backLeftLeg.addBox(-2.0F, 0.0F, -2.0F, 4, 6, 4, size);
    this.backLeftLeg.setPos(-3.0F, 12.0F, -5.0F);
    this.backRightLeg = new ModelPart(this, 0, 16);
    this.backRightLeg.addBox(-2.0F, 0.0F, -2.0F, 4, 6, 4, size);
    this.backRightLeg.setPos(3.0F, 12.0F, -5.0F);
  }
  
  @Override
  public void setLivingAnimations(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTick)
  {
    super.setLivingAnimations(entity, limbSwing, limbSwingAmount, partialTick);
    // The entity must also implement AnimationState or the cast throws ClassCastException; a flap
    // of 0 keeps the pivot at 6, and a flap of 1 drops it to 15.
    this.head.rotationPointY = (6.0F + ((AnimationState)(Object)entity).getFlap(partialTick) * 9.0F);
    this.headRoll = ((AnimationState)(Object)entity).getTilt(partialTick);
  }
  
  @Override
  public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity)
  {
    super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
    // Set after the super call so this roll is the value left on the head.
    this.head.rotateAngleZ = this.headRoll;
  }
}
