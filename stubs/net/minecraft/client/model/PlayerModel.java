// Stand-in for the game's player model: the two-legged model on a 64x64 skin with the overlay
// (wear) parts over body, arms and legs (the hat is the two-legged model's headwear); poses for sneaking, a held item, blocking and aiming a bow.
package net.minecraft.client.model;

import game.client.render.model.FlapModelBase;
import game.client.render.model.ModelPart;
import game.core.entity.Entity;

/**
 * Unlike the game's player model, no cape or ears parts are built here; the wear parts are
 * children of the limbs, so they take the limbs' angles and render with them instead of being
 * copied and rendered separately.
 */
public class PlayerModel extends FlapModelBase {
    public final ModelPart bodyWear;
    public final ModelPart leftArmWear;
    public final ModelPart rightArmWear;
    public final ModelPart leftLegWear;
    public final ModelPart rightLegWear;
    public final boolean smallArms;
    /** 0 nothing held, 1 an item, 3 blocking. */
    public int heldItemLeft;
    public int heldItemRight;
    public boolean aimedBow;
    public boolean isSneak;
    public float swingProgress;

    public PlayerModel(float size, boolean smallArms) {
        super(size, 0.0F, 64, 64);
        this.smallArms = smallArms;
        bodyWear = wear(body, 16, 32, -4.0F, 0.0F, -2.0F, 8, 12, 4, size);
        rightArmWear = wear(wingRight, 40, 32, -3.0F, -2.0F, -2.0F, smallArms ? 3 : 4, 12, 4, size);
        leftArmWear = wear(wingLeft, 48, 48, -1.0F, -2.0F, -2.0F, smallArms ? 3 : 4, 12, 4, size);
        rightLegWear = wear(rightLeg, 0, 32, -2.0F, 0.0F, -2.0F, 4, 12, 4, size);
        leftLegWear = wear(leftLeg, 0, 48, -2.0F, 0.0F, -2.0F, 4, 12, 4, size);
    }

    private ModelPart wear(ModelPart parent, int u, int v, float x, float y, float z, int w, int h, int d, float size) {
        ModelPart part = new ModelPart(this, u, v).addBox(x, y, z, w, h, d, size + 0.25F);
        parent.addChild(part);
        return part;
    }

    public void setVisible(boolean visible) {
        head.showModel = body.showModel = wingRight.showModel = wingLeft.showModel = visible;
        rightLeg.showModel = leftLeg.showModel = visible;
        headwear.showModel = bodyWear.showModel = rightArmWear.showModel = leftArmWear.showModel = visible;
        rightLegWear.showModel = leftLegWear.showModel = visible;
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
        super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        // A held item lowers the arm a little; blocking raises it across the body.
        wingRight.rotateAngleX = wingRight.rotateAngleX * (heldItemRight == 0 ? 1.0F : 0.5F) - (float) Math.PI / 10.0F * heldItemRight;
        wingLeft.rotateAngleX = wingLeft.rotateAngleX * (heldItemLeft == 0 ? 1.0F : 0.5F) - (float) Math.PI / 10.0F * heldItemLeft;
        if (swingProgress > 0.0F) {
            wingRight.rotateAngleX -= (float) Math.sin(swingProgress * Math.PI) * 1.2F;
        }
        if (isSneak) {
            body.rotateAngleX = 0.5F;
            wingRight.rotateAngleX += 0.4F;
            wingLeft.rotateAngleX += 0.4F;
            rightLeg.rotationPointZ = leftLeg.rotationPointZ = 4.0F;
            rightLeg.rotationPointY = leftLeg.rotationPointY = 9.0F;
            head.rotationPointY = 1.0F;
        } else {
            body.rotateAngleX = 0.0F;
            rightLeg.rotationPointZ = leftLeg.rotationPointZ = 0.1F;
            rightLeg.rotationPointY = leftLeg.rotationPointY = 12.0F;
            head.rotationPointY = 0.0F;
        }
        if (aimedBow) {
            // Both arms point along the look, the left one turned in to hold the bow.
            wingRight.rotateAngleX = wingLeft.rotateAngleX = -(float) Math.PI / 2.0F + head.rotateAngleX;
            wingRight.rotateAngleY = -0.1F + head.rotateAngleY;
            wingLeft.rotateAngleY = 0.5F + head.rotateAngleY;
        }
    }

    public void renderRightArm() {
        wingRight.render(0.0625F);
    }

    public void renderLeftArm() {
        wingLeft.render(0.0625F);
    }
}
