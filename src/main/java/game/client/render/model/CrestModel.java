/*
 * Builds a three-part block model on a 64 by 64 texture: a flat top slab, a tall base below it and
 * a small front piece. updateCrown copies the top slab's Z rotation onto the front piece, then
 * applies a 1/16 scale to all three parts, so crownTop's rotation must be set before it is called.
 */
package game.client.render.model;

public class CrestModel
  extends ModelBase
{
  public ModelPart crownTop = new ModelPart(this, 0, 0).setTexSize(64, 64);
  public ModelPart crownBase;
  public ModelPart crownFront;
  
  public CrestModel()
  {
    this.crownTop.addBox(0.0F, -5.0F, -14.0F, 14, 5, 14, 0.0F);
    this.crownTop.rotationPointX = 1.0F;
    this.crownTop.rotationPointY = 7.0F;
    this.crownTop.rotationPointZ = 15.0F;
    this.crownFront = new ModelPart(this, 0, 0).setTexSize(64, 64);
    this.crownFront.addBox(-1.0F, -2.0F, -15.0F, 2, 4, 1, 0.0F);
    this.crownFront.rotationPointX = 8.0F;
    this.crownFront.rotationPointY = 7.0F;
    this.crownFront.rotationPointZ = 15.0F;
    this.crownBase = new ModelPart(this, 0, 19).setTexSize(64, 64);
    this.crownBase.addBox(0.0F, 0.0F, 0.0F, 14, 10, 14, 0.0F);
    this.crownBase.rotationPointX = 1.0F;
    this.crownBase.rotationPointY = 6.0F;
    this.crownBase.rotationPointZ = 1.0F;
  }
  
  public void updateCrown()
  {
    // the front piece follows the top piece's rotation
    this.crownFront.rotateAngleZ = this.crownTop.rotateAngleZ;
    
    this.crownTop.setScale(0.0625F);
    this.crownFront.setScale(0.0625F);
    this.crownBase.setScale(0.0625F);
  }
}
