// Stand-in for the game's blaze model: a head and twelve rods in three rings around the body
// (four rods each), the rings circling with the entity's age and the head turned to its look.
package game.core.client.model;

import game.client.render.model.ModelBase;
import game.client.render.model.ModelPart;
import game.core.entity.Entity;

public class ModelBlaze extends ModelBase {
    public final ModelPart head;
    public final ModelPart[] rods = new ModelPart[12];

    public ModelBlaze() {
        head = new ModelPart(this, 0, 0).addBox(-4.0F, -4.0F, -4.0F, 8, 8, 8);
        for (int i = 0; i < rods.length; i++) {
            rods[i] = new ModelPart(this, 0, 16).addBox(0.0F, 0.0F, 0.0F, 2, 8, 2);
        }
    }

    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        head.render(scale);
        for (ModelPart rod : rods) {
            rod.render(scale);
        }
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
        // Ring r (radius 9, 7, 5 from the top down) circles at its own speed; its four rods sit a quarter turn apart.
        float[] radius = {9.0F, 7.0F, 5.0F};
        float[] speed = {0.25F, -0.05F, 0.1F};
        for (int i = 0; i < rods.length; i++) {
            int ring = i / 4;
            double angle = ageInTicks * Math.PI * speed[ring] + (i % 4) * Math.PI / 2.0D;
            rods[i].setRotationPoint((float) Math.cos(angle) * radius[ring], -2.0F + ring * 6.0F + (float) Math.cos((i * 2 + ageInTicks) * 0.25F), (float) Math.sin(angle) * radius[ring]);
        }
        head.rotateAngleY = (float) Math.toRadians(netHeadYaw);
        head.rotateAngleX = (float) Math.toRadians(headPitch);
    }
}
