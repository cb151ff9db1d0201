// Stand-in for the game's two-legged model: a head, a body, two arms (wingRight, wingLeft) and two
// legs grown by a size and lowered by an offset, on a texture sheet of the given size; the legs and
// arms swing against each other with the walk and the head turns to its look. flapProgress is how
// far an arm's swing (a hit) has got, 0 to 1.
package game.client.render.model;

import game.core.client.model.ArmedModel;
import game.core.entity.Entity;

public class FlapModelBase extends ModelBase implements ArmedModel {
    public final ModelPart head;
    public final ModelPart body;
    public final ModelPart wingRight;
    public final ModelPart wingLeft;
    public final ModelPart rightLeg;
    public final ModelPart leftLeg;
    public float flapProgress;

    public FlapModelBase(float size, float yOffset, int textureWidth, int textureHeight) {
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
        head = new ModelPart(this, 0, 0).addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, size);
        head.setRotationPoint(0.0F, yOffset, 0.0F);
        body = new ModelPart(this, 16, 16).addBox(-4.0F, 0.0F, -2.0F, 8, 12, 4, size);
        body.setRotationPoint(0.0F, yOffset, 0.0F);
        wingRight = new ModelPart(this, 40, 16).addBox(-3.0F, -2.0F, -2.0F, 4, 12, 4, size);
        wingRight.setRotationPoint(-5.0F, 2.0F + yOffset, 0.0F);
        wingLeft = new ModelPart(this, 40, 16).addBox(-1.0F, -2.0F, -2.0F, 4, 12, 4, size);
        wingLeft.setRotationPoint(5.0F, 2.0F + yOffset, 0.0F);
        rightLeg = new ModelPart(this, 0, 16).addBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, size);
        rightLeg.setRotationPoint(-1.9F, 12.0F + yOffset, 0.0F);
        leftLeg = new ModelPart(this, 0, 16).addBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, size);
        leftLeg.setRotationPoint(1.9F, 12.0F + yOffset, 0.0F);
    }

    /** The right arm holds the item. */
    @Override
    public void postRenderArm(float scale) {
        wingRight.postRender(scale);
    }

    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        head.render(scale);
        body.render(scale);
        wingRight.render(scale);
        wingLeft.render(scale);
        rightLeg.render(scale);
        leftLeg.render(scale);
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
        head.rotateAngleY = (float) Math.toRadians(netHeadYaw);
        head.rotateAngleX = (float) Math.toRadians(headPitch);
        float swing = (float) Math.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        rightLeg.rotateAngleX = swing;
        leftLeg.rotateAngleX = -swing;
        wingRight.rotateAngleX = -swing * 0.5F;
        wingLeft.rotateAngleX = swing * 0.5F;
        wingRight.rotateAngleY = wingLeft.rotateAngleY = 0.0F;
        wingRight.rotateAngleZ = wingLeft.rotateAngleZ = 0.0F;
    }
}
