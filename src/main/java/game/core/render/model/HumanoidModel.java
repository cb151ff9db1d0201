/*
 * Builds a seven-part humanoid model from textured boxes and poses it for each render call. render
 * first sets rotation angles from the head look values and the limb swing values, then calls scale
 * on each of the seven parts. The hat repeats the head's box, inflated by an extra half unit, and
 * copies the head's angles so it stays over the head.
 */
package game.core.render.model;

import game.client.render.model.ModelBase;
import game.client.render.model.ModelPart;
import game.core.entity.Entity;
import game.core.util.MathHelper;

public class HumanoidModel extends ModelBase {
    public ModelPart head;
    public ModelPart hat;
    public ModelPart body;
    public ModelPart rightLeg;
    public ModelPart leftLeg;
    public ModelPart rightArm;
    public ModelPart leftArm;

    /**
     * Uses zero inflation, so every box keeps its listed size.
     */
    public HumanoidModel() {
        this(0.0f);
    }

    /**
     * f is added to every box's size. offsetY moves all parts down 6 units, so the head and body
     * pivot at y 6 and the limbs at y 18. The legs sit at z 4 and the arms at z -4.
     */
    public HumanoidModel(float f) {
        int offsetY = 6;

        head = new ModelPart(this, 0, 0);
        head.addBox(-4.0f, -8.0f, -4.0f, 8, 8, 8, f);
        head.setPos(0.0f, 0 + offsetY, 0.0f);

        hat = new ModelPart(this, 32, 0);
        hat.addBox(-4.0f, -8.0f, -4.0f, 8, 8, 8, f + 0.5f);
        hat.setPos(0.0f, 0 + offsetY, 0.0f);

        body = new ModelPart(this, 16, 16);
        body.addBox(-4.0f, 0.0f, -2.0f, 8, 12, 4, f);
        body.setPos(0.0f, 0 + offsetY, 0.0f);

        rightLeg = new ModelPart(this, 0, 16);
        rightLeg.addBox(-2.0f, 0.0f, -2.0f, 4, 6, 4, f);
        rightLeg.setPos(-2.0f, 12 + offsetY, 4.0f);

        leftLeg = new ModelPart(this, 0, 16);
        leftLeg.addBox(-2.0f, 0.0f, -2.0f, 4, 6, 4, f);
        leftLeg.setPos(2.0f, 12 + offsetY, 4.0f);

        rightArm = new ModelPart(this, 0, 16);
        rightArm.addBox(-2.0f, 0.0f, -2.0f, 4, 6, 4, f);
        rightArm.setPos(-2.0f, 12 + offsetY, -4.0f);

        leftArm = new ModelPart(this, 0, 16);
        leftArm.addBox(-2.0f, 0.0f, -2.0f, 4, 6, 4, f);
        leftArm.setPos(2.0f, 12 + offsetY, -4.0f);
    }

    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        this.head.scale(scale);
        this.hat.scale(scale);
        this.body.scale(scale);
        this.rightLeg.scale(scale);
        this.leftLeg.scale(scale);
        this.rightArm.scale(scale);
        this.leftArm.scale(scale);
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
        // degrees to radians
        head.rotateAngleY = netHeadYaw / 57.295776f;
        head.rotateAngleX = headPitch / 57.295776f;
        hat.rotateAngleY = head.rotateAngleY;
        hat.rotateAngleX = head.rotateAngleX;
        // Limb angles follow a cosine of limbSwing times 0.6662, with amplitude 1.4 times
        // limbSwingAmount. Adding pi flips the sign, so the left leg and right arm swing opposite
        // the right leg and left arm. For example, limbSwing 0 and amount 1 give the right leg 1.4
        // and the left leg -1.4.
        rightLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662f) * 1.4f * limbSwingAmount;
        leftLeg.rotateAngleX = MathHelper.cos(limbSwing * 0.6662f + (float) Math.PI) * 1.4f * limbSwingAmount;
        rightArm.rotateAngleX = MathHelper.cos(limbSwing * 0.6662f + (float) Math.PI) * 1.4f * limbSwingAmount;
        leftArm.rotateAngleX = MathHelper.cos(limbSwing * 0.6662f) * 1.4f * limbSwingAmount;
    }

}
