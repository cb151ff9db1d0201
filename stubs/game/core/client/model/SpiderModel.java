// Stand-in for the game's spider model: head, neck, body and eight legs, four a side, that swing with the walk.
package game.core.client.model;

import game.client.render.model.ModelBase;
import game.client.render.model.ModelPart;
import game.core.entity.Entity;

public class SpiderModel extends ModelBase {
    public final ModelPart head;
    public final ModelPart neck;
    public final ModelPart body;
    /** Right legs at even indices, left at odd, front to back. */
    public final ModelPart[] legs = new ModelPart[8];

    public SpiderModel() {
        head = new ModelPart(this, 32, 4).addBox(-4.0F, -4.0F, -8.0F, 8, 8, 8);
        head.setRotationPoint(0.0F, 15.0F, -3.0F);
        neck = new ModelPart(this, 0, 0).addBox(-3.0F, -3.0F, -3.0F, 6, 6, 6);
        neck.setRotationPoint(0.0F, 15.0F, 0.0F);
        body = new ModelPart(this, 0, 12).addBox(-5.0F, -4.0F, -6.0F, 10, 8, 12);
        body.setRotationPoint(0.0F, 15.0F, 9.0F);
        for (int i = 0; i < legs.length; i++) {
            boolean right = i % 2 == 0;
            legs[i] = new ModelPart(this, 18, 0).addBox(right ? -15.0F : -1.0F, -1.0F, -1.0F, 16, 2, 2);
            legs[i].setRotationPoint(right ? -4.0F : 4.0F, 15.0F, 2.0F - i / 2);
        }
    }

    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        head.render(scale);
        neck.render(scale);
        body.render(scale);
        for (ModelPart leg : legs) {
            leg.render(scale);
        }
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
        head.rotateAngleY = netHeadYaw * 0.017453292F;
        head.rotateAngleX = headPitch * 0.017453292F;
        for (int i = 0; i < legs.length; i++) {
            int pair = i / 2;
            float side = i % 2 == 0 ? 1.0F : -1.0F;
            // Splayed out and down, fanned from front to back; pairs 0 and 2 step against 1 and 3.
            float phase = pair % 2 == 0 ? 0.0F : (float) Math.PI;
            legs[i].rotateAngleZ = side * 0.7853982F;
            // The fan here is π/4 less π/6 per pair, and pairs 0 and 2 share one phase; the game's
            // spider model fans its pairs by π/8 steps and puts its four pairs a quarter turn
            // apart, so its legs step in a wave.
            legs[i].rotateAngleY = side * (0.7853982F - pair * 0.5235988F)
                    + side * (float) Math.cos(limbSwing * 1.3324F + phase) * 0.4F * limbSwingAmount;
            legs[i].rotateAngleZ += side * Math.abs((float) Math.sin(limbSwing * 0.6662F + phase) * 0.4F) * limbSwingAmount;
        }
    }
}
