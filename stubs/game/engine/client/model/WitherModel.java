// Stand-in for the game's two-legged model (under the armour layer's name): a head with its headwear
// (hat), a body, two arms and two legs grown by a size and lowered by an offset, on a texture sheet of
// the given size (64 by 32 for armour); the legs and arms swing against each other with the walk and the
// head turns to its look.
package game.engine.client.model;

import game.client.render.model.ModelBase;
import game.client.render.model.ModelPart;
import game.core.entity.Entity;

public class WitherModel extends ModelBase {
    public final ModelPart head;
    public final ModelPart headwear;
    public final ModelPart body;
    public final ModelPart rightArm;
    public final ModelPart leftArm;
    public final ModelPart rightLeg;
    public final ModelPart leftLeg;

    public WitherModel(float size) {
        this(size, 0.0F, 64, 32);
    }

    public WitherModel(float size, float yOffset, int textureWidth, int textureHeight) {
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
        head = new ModelPart(this, 0, 0).addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, size);
        head.setRotationPoint(0.0F, yOffset, 0.0F);
        headwear = new ModelPart(this, 32, 0).addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, size + 0.5F);
        head.addChild(headwear);
        body = new ModelPart(this, 16, 16).addBox(-4.0F, 0.0F, -2.0F, 8, 12, 4, size);
        body.setRotationPoint(0.0F, yOffset, 0.0F);
        rightArm = new ModelPart(this, 40, 16).addBox(-3.0F, -2.0F, -2.0F, 4, 12, 4, size);
        rightArm.setRotationPoint(-5.0F, 2.0F + yOffset, 0.0F);
        leftArm = new ModelPart(this, 40, 16).addBox(-1.0F, -2.0F, -2.0F, 4, 12, 4, size);
        leftArm.setRotationPoint(5.0F, 2.0F + yOffset, 0.0F);
        rightLeg = new ModelPart(this, 0, 16).addBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, size);
        rightLeg.setRotationPoint(-1.9F, 12.0F + yOffset, 0.0F);
        leftLeg = new ModelPart(this, 0, 16).addBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, size);
        leftLeg.setRotationPoint(1.9F, 12.0F + yOffset, 0.0F);
    }

    /** Shows or hides every part (the headwear goes with the head). */
    public void setVisible(boolean visible) {
        head.visible = headwear.visible = body.visible = visible;
        rightArm.visible = leftArm.visible = rightLeg.visible = leftLeg.visible = visible;
    }

    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        head.render(scale);
        body.render(scale);
        rightArm.render(scale);
        leftArm.render(scale);
        rightLeg.render(scale);
        leftLeg.render(scale);
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
        walk(head, rightArm, leftArm, rightLeg, leftLeg, limbSwing, limbSwingAmount, netHeadYaw, headPitch);
    }

    /** The two-legged pose (ModelHumanoid's too): the head turns to the look, legs and arms swing against each other. */
    public static void walk(ModelPart head, ModelPart rightArm, ModelPart leftArm, ModelPart rightLeg, ModelPart leftLeg, float limbSwing, float limbSwingAmount, float netHeadYaw, float headPitch) {
        head.rotateAngleY = (float) Math.toRadians(netHeadYaw);
        head.rotateAngleX = (float) Math.toRadians(headPitch);
        float swing = (float) Math.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        rightLeg.rotateAngleX = swing;
        leftLeg.rotateAngleX = -swing;
        rightArm.rotateAngleX = -swing * 0.5F;
        leftArm.rotateAngleX = swing * 0.5F;
        rightArm.rotateAngleY = leftArm.rotateAngleY = 0.0F;
        rightArm.rotateAngleZ = leftArm.rotateAngleZ = 0.0F;
    }
}
