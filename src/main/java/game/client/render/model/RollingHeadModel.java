package game.client.render.model;

import game.client.entity.Entity;
import game.client.entity.LivingEntity;
import game.client.entity.animal.AnimationState;

public class RollingHeadModel
  extends HeadModelBase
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
    
    // One inflation shared by all four legs.
    float size = 0.5F;
    this.legFrontLeft = new ModelPart(this, 0, 16);
    this.legFrontLeft.addBox(-2.0F, 0.0F, -2.0F, 4, 6, 4, size);
    this.legFrontLeft.setPos(-3.0F, 12.0F, 7.0F);
    this.legFrontRight = new ModelPart(this, 0, 16);
    this.legFrontRight.addBox(-2.0F, 0.0F, -2.0F, 4, 6, 4, size);
    this.legFrontRight.setPos(3.0F, 12.0F, 7.0F);
    
    this.legBackLeft = new ModelPart(this, 0, 16);
    this.legBackLeft.addBox(-2.0F, 0.0F, -2.0F, 4, 6, 4, size);
    this.legBackLeft.setPos(-3.0F, 12.0F, -5.0F);
    this.legBackRight = new ModelPart(this, 0, 16);
    this.legBackRight.addBox(-2.0F, 0.0F, -2.0F, 4, 6, 4, size);
    this.legBackRight.setPos(3.0F, 12.0F, -5.0F);
  }
  
  @Override
  public void prepare(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTick)
  {
    super.prepare(entity, limbSwing, limbSwingAmount, partialTick);
    // Casts assume the entity implements AnimationState, otherwise ClassCastException. Flap 0.5
    // gives pivotY 10.5.
    this.head.pivotY = (6.0F + ((AnimationState)(Object)entity).getFlap(partialTick) * 9.0F);
    // The roll is cached here because setAngles gets no partial tick. Run prepare first, or the
    // previous frame's roll is used.
    this.headRoll = ((AnimationState)(Object)entity).getTilt(partialTick);
  }
  
  @Override
  public void setAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity)
  {
    super.setAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
    // Set after the super call so this roll replaces whatever rotZ the base call assigns.
    this.head.rotZ = this.headRoll;
  }
}
