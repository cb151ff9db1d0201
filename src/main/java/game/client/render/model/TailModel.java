/*
 * Builds eight one-unit-thick 8 by 8 slabs stacked from y 16 to 23 plus a small cube, and spreads
 * the slabs apart by the entity's squish amount. render applies the rotation angles and then the
 * scale to every part.
 */
package game.client.render.model;

import game.base.entity.monster.SlimeMob;
import game.core.entity.Entity;
import game.core.entity.LivingEntity;

public class TailModel
  extends ModelBase
{
  ModelPart[] tailSegments = new ModelPart[8];
  ModelPart tailTip;
  
  public TailModel()
  {
    for (int i = 0; i < this.tailSegments.length; i++)
    {
      int texU = 0;
      int texV = i;
      
      // Slabs 2 and 3 take texture offsets at column 24 instead of 0,i.
      if (i == 2)
      {
        texU = 24;
        texV = 10;
      }
      else if (i == 3)
      {
        texU = 24;
        texV = 19;
      }
      this.tailSegments[i] = new ModelPart(this, texU, texV);
      this.tailSegments[i].addBox(-4.0F, 16 + i, -4.0F, 8, 1, 8);
    }
    this.tailTip = new ModelPart(this, 0, 16);
    this.tailTip.addBox(-2.0F, 18.0F, -2.0F, 4, 4, 4);
  }
  
  @Override
  public void setLivingAnimations(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTick)
  {
    SlimeMob shakeState = (SlimeMob) entity;
    
    // interpolate between the two stored values for the current partial tick
    float shake = shakeState.prevSquishAmount + (shakeState.squishAmount - shakeState.prevSquishAmount) * partialTick;
    // Negative squish is clamped to zero so the stack only spreads and never inverts.
    if (shake < 0.0F) {
      shake = 0.0F;
    }
    for (int i = 0; i < this.tailSegments.length; i++) {
      // With shake 1, slab 0 moves by -6.8, slab 4 stays at 0 and slab 7 moves by 5.1, so the
      // slabs fan out around index 4.
      this.tailSegments[i].rotationPointY = (-(4 - i) * shake * 1.7F);
    }
  }
  
  @Override
  public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
  {
    setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
    this.tailTip.setScale(scale);
    for (int i = 0; i < this.tailSegments.length; i++) {
      this.tailSegments[i].setScale(scale);
    }
  }
}
