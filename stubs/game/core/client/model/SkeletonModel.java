// Stand-in for the game's skeleton model: the two-legged body of the zombie model with its arms
// hanging and swinging against the legs as it walks.
package game.core.client.model;

import game.core.entity.Entity;

public class SkeletonModel extends ZombieModel {
    public SkeletonModel() {
        this(0.0F, false);
    }

    public SkeletonModel(float size, boolean armor) {
        super(size, armor);
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
        super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        wingRight.rotateAngleX = leftLeg.rotateAngleX;
        wingLeft.rotateAngleX = rightLeg.rotateAngleX;
    }
}
