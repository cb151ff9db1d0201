// Stand-in for the game's iron golem model under the first commit's flower layer's name: a head, a wide
// body, two long arms and two legs on a 128 by 128 sheet; bipedBody is the right arm under the layer's
// name (the flower sits in it), held out while the golem offers a flower. Legs and arms swing with the walk.
package app.game.client.model;

import app.game.entity.player.PlayerEntity;
import game.client.render.model.ModelBase;
import game.client.render.model.ModelPart;
import game.core.entity.Entity;
import game.core.entity.LivingEntity;

public class BipedModel extends ModelBase {
    public final ModelPart head;
    public final ModelPart body;
    public final ModelPart rightArm;
    public final ModelPart leftArm;
    public final ModelPart rightLeg;
    public final ModelPart leftLeg;
    public final ModelPart bipedBody;

    public BipedModel() {
        textureWidth = 128;
        textureHeight = 128;
        head = new ModelPart(this, 0, 0).addBox(-4.0F, -12.0F, -5.5F, 8, 10, 8);
        head.setRotationPoint(0.0F, -7.0F, -2.0F);
        body = new ModelPart(this, 0, 40).addBox(-9.0F, -2.0F, -6.0F, 18, 12, 11);
        body.setRotationPoint(0.0F, -7.0F, 0.0F);
        rightArm = new ModelPart(this, 60, 21).addBox(-13.0F, -2.5F, -3.0F, 4, 30, 6);
        rightArm.setRotationPoint(0.0F, -7.0F, 0.0F);
        leftArm = new ModelPart(this, 60, 58).addBox(9.0F, -2.5F, -3.0F, 4, 30, 6);
        leftArm.setRotationPoint(0.0F, -7.0F, 0.0F);
        rightLeg = new ModelPart(this, 37, 0).addBox(-3.5F, -3.0F, -3.0F, 6, 16, 5);
        rightLeg.setRotationPoint(-4.0F, 11.0F, 0.0F);
        leftLeg = new ModelPart(this, 60, 0).addBox(-3.5F, -3.0F, -3.0F, 6, 16, 5);
        leftLeg.setRotationPoint(5.0F, 11.0F, 0.0F);
        bipedBody = rightArm;
    }

    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        head.render(scale);
        body.render(scale);
        rightLeg.render(scale);
        leftLeg.render(scale);
        rightArm.render(scale);
        leftArm.render(scale);
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
        head.rotateAngleY = (float) Math.toRadians(netHeadYaw);
        head.rotateAngleX = (float) Math.toRadians(headPitch);
        float swing = (float) Math.cos(limbSwing * 0.6662F) * 1.5F * limbSwingAmount;
        rightLeg.rotateAngleX = -swing;
        leftLeg.rotateAngleX = swing;
    }

    /** The arms swing against the legs; the right one is held out while a flower is offered. */
    @Override
    public void setLivingAnimations(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks) {
        float swing = (float) Math.cos(limbSwing * 0.6662F) * 1.5F * limbSwingAmount;
        leftArm.rotateAngleX = -swing;
        // The arms follow a cosine, and an attack is ignored; the game's golem model swings them
        // by a triangle wave, raises both while attacking and sways the held-out arm a little
        // about -0.8.
        rightArm.rotateAngleX = ((PlayerEntity) entity).getDisplayFlags() > 0 ? -0.8F : swing;
    }
}
