// Stand-in for the game's zombie model: the two-legged model (64 by 64, or 64 by 32 for armour)
// grown by the given size, with its arms held forward.
package game.core.client.model;

import game.client.render.model.FlapModelBase;
import game.core.entity.Entity;

public class ZombieModel extends FlapModelBase {
    public ZombieModel() {
        this(0.0F, false);
    }

    public ZombieModel(float size, boolean armor) {
        super(size, 0.0F, 64, armor ? 32 : 64);
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
        super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        wingRight.rotateAngleX = wingLeft.rotateAngleX = -(float) Math.PI / 2.0F;
    }
}
