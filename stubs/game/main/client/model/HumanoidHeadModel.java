// Stand-in for the game's humanoid head model: the skull model on a 64x64 skin with the hat layer over it.
package game.main.client.model;

import game.client.render.model.ModelPart;
import game.core.entity.Entity;

public class HumanoidHeadModel extends SkullModel {
    private final ModelPart hat = new ModelPart(this, 32, 0);

    public HumanoidHeadModel() {
        super(0, 0, 64, 64);
        hat.addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, 0.25F);
    }

    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        super.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        hat.rotateAngleY = head.rotateAngleY;
        hat.rotateAngleX = head.rotateAngleX;
        hat.render(scale);
    }
}
