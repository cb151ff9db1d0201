// Stand-in for the game's enderman model: the two-legged body of the zombie model with its arms
// hanging and swinging as it walks, held forward while it carries a block, its head raised while
// it screams.
package game.core.client.model;

import game.core.entity.Entity;

public class EndermanModel extends ZombieModel {
    public boolean carrying;
    public boolean screaming;

    public EndermanModel(float size) {
        super(size, false);
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
        super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        wingRight.rotateAngleX = carrying ? -0.5F : leftLeg.rotateAngleX * 0.5F;
        wingLeft.rotateAngleX = carrying ? -0.5F : rightLeg.rotateAngleX * 0.5F;
        head.rotationPointY = screaming ? -5.0F : 0.0F;
    }
}
