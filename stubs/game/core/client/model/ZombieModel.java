// Stand-in for the game's zombie model: a two-legged body (head, body, two arms held forward, two
// legs) grown by the given size, legs swinging with the walk and the head turned to its look.
package game.core.client.model;

import game.client.render.model.ModelBase;
import game.client.render.model.ModelPart;
import game.core.entity.Entity;

public class ZombieModel extends ModelBase implements ArmedModel {
    public final ModelPart head;
    public final ModelPart body;
    public final ModelPart rightArm;
    public final ModelPart leftArm;
    public final ModelPart rightLeg;
    public final ModelPart leftLeg;

    public ZombieModel() {
        this(0.0F, false);
    }

    public ZombieModel(float size, boolean armor) {
        textureHeight = armor ? 32 : 64;
        head = new ModelPart(this, 0, 0).addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, size);
        body = new ModelPart(this, 16, 16).addBox(-4.0F, 0.0F, -2.0F, 8, 12, 4, size);
        rightArm = new ModelPart(this, 40, 16).addBox(-3.0F, -2.0F, -2.0F, 4, 12, 4, size);
        rightArm.setRotationPoint(-5.0F, 2.0F, 0.0F);
        leftArm = new ModelPart(this, 40, 16).addBox(-1.0F, -2.0F, -2.0F, 4, 12, 4, size);
        leftArm.setRotationPoint(5.0F, 2.0F, 0.0F);
        rightLeg = new ModelPart(this, 0, 16).addBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, size);
        rightLeg.setRotationPoint(-1.9F, 12.0F, 0.0F);
        leftLeg = new ModelPart(this, 0, 16).addBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, size);
        leftLeg.setRotationPoint(1.9F, 12.0F, 0.0F);
    }

    /** The right arm holds the item. */
    @Override
    public void postRenderArm(float scale) {
        rightArm.postRender(scale);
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
        head.rotateAngleY = (float) Math.toRadians(netHeadYaw);
        head.rotateAngleX = (float) Math.toRadians(headPitch);
        rightArm.rotateAngleX = leftArm.rotateAngleX = -(float) Math.PI / 2.0F;
        float swing = (float) Math.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        rightLeg.rotateAngleX = swing;
        leftLeg.rotateAngleX = -swing;
    }
}
