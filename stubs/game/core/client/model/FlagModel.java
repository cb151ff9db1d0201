// Stand-in for the game's zombie-villager model, under the name its armour layer (BannerModel) uses: the
// two-legged model with its arms held forward like the zombie's; its own form (64 by 64) has the
// villager's taller head with a nose, the armour form (64 by 32) the two-legged head.
package game.core.client.model;

import game.core.entity.Entity;
import game.engine.client.model.WitherModel;

public class FlagModel extends WitherModel {
    public FlagModel(float size, float yOffset, boolean armour) {
        super(size, yOffset, 64, armour ? 32 : 64);
        if (!armour) {
            head.boxes.clear();
            head.setTextureOffset(0, 32).addBox(-4.0F, -10.0F, -4.0F, 8, 10, 8, size);
            head.setTextureOffset(24, 32).addBox(-1.0F, -3.0F, -6.0F, 2, 4, 2, size);
        }
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
        super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        rightArm.rotateAngleX = leftArm.rotateAngleX = -(float) Math.PI / 2.0F;
    }
}
