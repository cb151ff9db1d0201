// Stand-in for the game's villager model: head, body, crossed arms and two legs on a sheet of the
// size given, the head turned to the look and the legs swinging with the walk.
package app.client.render.model;

import game.client.render.model.ModelBase;
import game.client.render.model.ModelPart;
import game.core.entity.Entity;
import game.core.entity.LivingEntity;
import game.core.util.MathHelper;

public class BaseHumanoidModel extends ModelBase {
    public ModelPart head;
    public ModelPart body;
    public ModelPart arms;
    public ModelPart rightLeg;
    public ModelPart leftLeg;

    public BaseHumanoidModel(float scale, float yOffset, int textureWidth, int textureHeight) {
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
        head = new ModelPart(this).setTextureSize(textureWidth, textureHeight);
        head.setRotationPoint(0.0F, yOffset, 0.0F);
        head.setTextureOffset(0, 0).addBox(-4.0F, -10.0F, -4.0F, 8, 10, 8, scale);
        // The head gets no nose and the body no robe box, unlike the game's villager model, which
        // has both.
        body = new ModelPart(this).setTextureSize(textureWidth, textureHeight);
        body.setRotationPoint(0.0F, yOffset, 0.0F);
        body.setTextureOffset(16, 20).addBox(-4.0F, 0.0F, -3.0F, 8, 12, 6, scale);
        arms = new ModelPart(this).setTextureSize(textureWidth, textureHeight);
        arms.setRotationPoint(0.0F, yOffset + 2.0F, 0.0F);
        arms.setTextureOffset(44, 22).addBox(-8.0F, -2.0F, -2.0F, 4, 8, 4, scale);
        arms.setTextureOffset(44, 22).addBox(4.0F, -2.0F, -2.0F, 4, 8, 4, scale);
        arms.setTextureOffset(40, 38).addBox(-4.0F, 2.0F, -2.0F, 8, 4, 4, scale);
        rightLeg = new ModelPart(this, 0, 22).setTextureSize(textureWidth, textureHeight);
        rightLeg.setRotationPoint(-2.0F, 12.0F + yOffset, 0.0F);
        rightLeg.addBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, scale);
        leftLeg = new ModelPart(this, 0, 22).setTextureSize(textureWidth, textureHeight);
        leftLeg.mirror = true;
        leftLeg.setRotationPoint(2.0F, 12.0F + yOffset, 0.0F);
        leftLeg.addBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, scale);
    }

    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        head.render(scale);
        body.render(scale);
        rightLeg.render(scale);
        leftLeg.render(scale);
        arms.render(scale);
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
        setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, (LivingEntity) entity);
    }

    /** Poses a living entity: the head to its look, the arms folded, the legs by its walk. */
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, LivingEntity entity) {
        head.rotateAngleY = netHeadYaw / (180.0F / (float) Math.PI);
        head.rotateAngleX = headPitch / (180.0F / (float) Math.PI);
        arms.rotateAngleX = -0.75F;
        rightLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F) * 1.4F * limbSwingAmount * 0.5F;
        leftLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount * 0.5F;
    }
}
