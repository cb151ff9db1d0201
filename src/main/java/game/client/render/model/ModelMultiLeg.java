/*
 * Animates a cube body surrounded by twelve 2x8x2 legs in three rings of four. Each ring orbits at
 * its own radius, height and speed, all driven by ageInTicks, while the body turns with the head
 * angles. render updates the positions first and then draws the body and every leg.
 */
package game.client.render.model;

import game.core.entity.Entity;
import game.core.util.MathUtil;

public class ModelMultiLeg extends ModelBase {

    /**
     * The loops in setRotationAngles hard-code the index ranges 0–4, 4–8 and 8–12, so the array
     * must keep exactly 12 entries.
     */
    private ModelPart[] legs = new ModelPart[12];
    private ModelPart body;

    public ModelMultiLeg() {
        for (int i = 0; i < legs.length; ++i) {
            this.legs[i] = new ModelPart(this, 0, 16);
            this.legs[i].addBox(0, 0, 0, 2, 8, 2);
        }

        this.body = new ModelPart(this, 0, 0);
        this.body.addBox(-4, -4, -4, 8, 8, 8);
    }

    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        body.render(scale);

        for (int i = 0; i < legs.length; ++i) {
            legs[i].render(scale);
        }
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
        // The starting angle of the first ring. Adding 1 radian per leg spaces the four legs
        // around a circle of radius 9.
        float legSpeed = ageInTicks * (float) Math.PI * -0.1F;

        for (int i = 0; i < 4; ++i) {
            // Each leg bobs by ±1 around y = -2. The i * 2 term gives each leg its own phase.
            legs[i].rotationPointY = -2 + MathUtil.cos((i * 2 + ageInTicks) * 0.25F);
            legs[i].rotationPointX = MathUtil.cos(legSpeed) * 9;
            legs[i].rotationPointZ = MathUtil.sin(legSpeed) * 9;
            legSpeed += 1;
        }

        // The second ring starts at π/4 and turns the other way (coefficient +0.03 against -0.1),
        // at radius 7 around y = 2.
        legSpeed = (float) Math.PI / 4F + ageInTicks * (float) Math.PI * 0.03F;

        for (int i = 4; i < 8; ++i) {
            legs[i].rotationPointY = 2 + MathUtil.cos((i * 2 + ageInTicks) * 0.25F);
            legs[i].rotationPointX = MathUtil.cos(legSpeed) * 7;
            legs[i].rotationPointZ = MathUtil.sin(legSpeed) * 7;
            legSpeed += 1;
        }

        // The third ring sits lowest, around y = 11 at radius 5, and bobs twice as fast (factor
        // 0.5).
        legSpeed = 0.47123894F + ageInTicks * (float) Math.PI * -0.05F;

        for (int i = 8; i < 12; ++i) {
            legs[i].rotationPointY = 11 + MathUtil.cos((i * 1.5F + ageInTicks) * 0.5F);
            legs[i].rotationPointX = MathUtil.cos(legSpeed) * 5;
            legs[i].rotationPointZ = MathUtil.sin(legSpeed) * 5;
            legSpeed += 1;
        }

        // Only the body gets angles. The legs receive positions only.
        body.rotateAngleY = netHeadYaw / (180F / (float) Math.PI);
        body.rotateAngleX = headPitch / (180F / (float) Math.PI);
    }

}
