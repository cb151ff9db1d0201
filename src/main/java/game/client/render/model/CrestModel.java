package game.client.render.model;

public class CrestModel
  extends BodyModelBase
{
  public ModelPart crownTop = new ModelPart(this, 0, 0).setTexSize(64, 64);
  public ModelPart crownBase;
  public ModelPart crownFront;
  
  public CrestModel()
  {
    this.crownTop.addBox(0.0F, -5.0F, -14.0F, 14, 5, 14, 0.0F);
    this.crownTop.pivotX = 1.0F;
    this.crownTop.pivotY = 7.0F;
    this.crownTop.pivotZ = 15.0F;
    this.crownFront = new ModelPart(this, 0, 0).setTexSize(64, 64);
    this.crownFront.addBox(-1.0F, -2.0F, -15.0F, 2, 4, 1, 0.0F);
    // Centre of the 14-wide top box: pivotX 1 plus 7 gives 8.
    this.crownFront.pivotX = 8.0F;
    this.crownFront.pivotY = 7.0F;
    this.crownFront.pivotZ = 15.0F;
    this.crownBase = new ModelPart(this, 0, 19).setTexSize(64, 64);
    this.crownBase.addBox(0.0F, 0.0F, 0.0F, 14, 10, 14, 0.0F);
    this.crownBase.pivotX = 1.0F;
    this.crownBase.pivotY = 6.0F;
    this.crownBase.pivotZ = 1.0F;
  }
  
  public void updateCrown()
  {
    // the front piece follows the top piece's rotation
    this.crownFront.rotZ = this.crownTop.rotZ;
    
    // 0.0625 is 1/16.
    this.crownTop.setScale(0.0625F);
    this.crownFront.setScale(0.0625F);
    this.crownBase.setScale(0.0625F);
  }
}
