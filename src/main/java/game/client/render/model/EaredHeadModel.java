/*
 * Reshapes the inherited quadruped by replacing its head and body with new boxes. It adds a small
 * box at each side of the head and one on the body's front face, then shifts the inherited legs
 * and raises childYOffset by 2.
 */
package game.client.render.model;

import app.client.render.model.QuadrupedModel;

public class EaredHeadModel
  extends QuadrupedModel
{
  public EaredHeadModel()
  {
    super(12, 0.0F);
    
    this.head = new ModelPart(this, 0, 0);
    this.head.addBox(-4.0F, -4.0F, -6.0F, 8, 8, 6, 0.0F);
    this.head.setPos(0.0F, 4.0F, -8.0F);
    this.head.setTexOffset(22, 0).addBox(-5.0F, -5.0F, -4.0F, 1, 3, 1, 0.0F);
    this.head.setTexOffset(22, 0).addBox(4.0F, -5.0F, -4.0F, 1, 3, 1, 0.0F);
    
    this.body = new ModelPart(this, 18, 4);
    this.body.addBox(-6.0F, -10.0F, -7.0F, 12, 18, 10, 0.0F);
    this.body.setPos(0.0F, 5.0F, 2.0F);
    this.body.setTexOffset(52, 0).addBox(-2.0F, 2.0F, -8.0F, 4, 6, 1);
    
    // These edits adjust leg pivots that the superclass constructor already set, so they rely on
    // running after super(...).
    this.frontLeftLeg.rotationPointX -= 1.0F;
    this.frontRightLeg.rotationPointX += 1.0F;
    this.frontLeftLeg.rotationPointZ += 0.0F;
    this.frontRightLeg.rotationPointZ += 0.0F;
    this.backLeftLeg.rotationPointX -= 1.0F;
    this.backRightLeg.rotationPointX += 1.0F;
    this.backLeftLeg.rotationPointZ -= 1.0F;
    this.backRightLeg.rotationPointZ -= 1.0F;
    
    this.childYOffset += 2.0F;
  }
}
