/*
 * Animates a pair of inherited wings from the base class's flapProgress and layers an idle sway on
 * top. The constructors pass spread, drop and a texture offset to the base, and the public
 * two-argument one picks V 32 for a left wing and 64 otherwise.
 */
package game.client.render.model;

import game.core.entity.Entity;
import game.core.util.MathHelper;

public class WingFlapModel
  extends FlapModelBase
{
  public WingFlapModel()
  {
    this(0.0F, false);
  }
  
  protected WingFlapModel(float wingSpread, float wingDrop, int texU, int texV)
  {
    super(wingSpread, wingDrop, texU, texV);
  }
  
  public WingFlapModel(float wingSpread, boolean left)
  {
    super(wingSpread, 0.0F, 64, left ? 32 : 64);
  }
  
  @Override
  public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity)
  {
    super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
    float flapSin = MathHelper.sin(flapProgress * (float) Math.PI);
    // For flapProgress 0.5, flapSin is 1 and flapEaseSin is sin(0.75π) ≈ 0.707, which gives each
    // wing a Z angle of -π/2 - (1.2 - 0.283) ≈ -2.49.
    float flapEaseSin = MathHelper.sin((1.0F - (1.0F - flapProgress) * (1.0F - flapProgress)) * (float) Math.PI);
    
    // Y and Z are assigned outright before the += and -= steps, so the sway never builds up across
    // frames.
    wingLeft.rotateAngleY = 0.0F;
    wingRight.rotateAngleY = 0.0F;
    wingLeft.offsetX = -(0.1F - flapSin * 0.6F);
    wingRight.offsetX = (0.1F - flapSin * 0.6F);
    
    wingLeft.rotateAngleZ = -1.5707964F;
    wingRight.rotateAngleZ = -1.5707964F;
    
    wingLeft.rotateAngleZ -= flapSin * 1.2F - flapEaseSin * 0.4F;
    wingRight.rotateAngleZ -= flapSin * 1.2F - flapEaseSin * 0.4F;
    
    // idle sway driven by the tick counter
    wingLeft.rotateAngleY += MathHelper.cos(ageInTicks * 0.09F) * 0.05F + 0.05F;
    wingRight.rotateAngleY -= MathHelper.cos(ageInTicks * 0.09F) * 0.05F + 0.05F;
    
    wingLeft.rotateAngleZ += MathHelper.sin(ageInTicks * 0.067F) * 0.05F;
    wingRight.rotateAngleZ -= MathHelper.sin(ageInTicks * 0.067F) * 0.05F;
  }
}
