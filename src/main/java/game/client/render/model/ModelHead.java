/*
 * Draws a single 8x8x8 cube whose yaw and pitch follow the view angles; render applies the angles
 * before drawing it.
 */
package game.client.render.model;

import game.core.entity.Entity;

public class ModelHead extends ModelBase {

    public ModelPart head;

    public ModelHead() {
        // The default takes its texture from u 0, v 35 of a 64x64 sheet.
        this(0, 35, 64, 64);
    }

    public ModelHead(int head_u, int head_v, int texture_xp, int texture_yp) {
        this.textureWidth = texture_xp;
        this.textureHeight = texture_yp;
        this.head = new ModelPart(this, head_u, head_v);
        this.head.addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, 0.0F);
        this.head.setRotationPoint(0.0F, 0.0F, 0.0F);
    }

    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        this.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        this.head.render(scale);
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entityIn) {
        super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entityIn);
        // Dividing by 180/π converts degrees to radians, so a netHeadYaw of 90 gives about 1.5708.
        this.head.rotateAngleY = netHeadYaw / (180F / (float) Math.PI);
        this.head.rotateAngleX = headPitch / (180F / (float) Math.PI);
    }

}
