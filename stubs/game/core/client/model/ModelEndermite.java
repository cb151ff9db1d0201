// Stand-in for the game's endermite model: four body segments in a row that sway from side to
// side with the entity's age, each a little behind the one before.
package game.core.client.model;

import game.client.render.model.ModelBase;
import game.client.render.model.ModelPart;
import game.core.entity.Entity;

public class ModelEndermite extends ModelBase {
    public final ModelPart[] segments = new ModelPart[4];

    public ModelEndermite() {
        for (int i = 0; i < segments.length; i++) {
            segments[i] = new ModelPart(this, 0, i * 5).addBox(-2.0F, 0.0F, -1.5F, 4, 3, 3);
            segments[i].setRotationPoint(0.0F, 21.0F, -3.0F + i * 3.0F);
        }
    }

    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        for (ModelPart segment : segments) {
            segment.render(scale);
        }
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
        for (int i = 0; i < segments.length; i++) {
            segments[i].rotateAngleY = (float) Math.cos(ageInTicks * 0.9F + i * 0.45F) * 0.1F * (i + 1);
        }
    }
}
