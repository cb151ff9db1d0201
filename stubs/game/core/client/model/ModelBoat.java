// Stand-in for the game's boat model: a floor 24 by 20 pixels and four sides 6 high around it
// (two long ones at the ends of the width, two short ones at the ends of the length).
package game.core.client.model;

import game.client.render.model.ModelBase;
import game.client.render.model.ModelPart;
import game.core.entity.Entity;

public class ModelBoat extends ModelBase {
    public final ModelPart[] sides = new ModelPart[5];

    public ModelBoat() {
        int width = 24, height = 6, length = 20;
        sides[0] = new ModelPart(this, 0, 8).addBox(-width / 2, -length / 2 + 2, -3.0F, width, length - 4, 4);
        sides[0].setRotationPoint(0.0F, 4.0F, 0.0F);
        sides[0].rotateAngleX = (float) Math.PI / 2.0F;
        for (int i = 1; i < 5; i++) {
            sides[i] = new ModelPart(this, 0, 0).addBox(-width / 2 + 2, -height - 1, -1.0F, width - 4, height, 2);
        }
        sides[1].setRotationPoint(-width / 2 + 1, 4.0F, 0.0F);
        sides[1].rotateAngleY = (float) Math.PI * 1.5F;
        sides[2].setRotationPoint(width / 2 - 1, 4.0F, 0.0F);
        sides[2].rotateAngleY = (float) Math.PI / 2.0F;
        sides[3].setRotationPoint(0.0F, 4.0F, -length / 2 + 1);
        sides[3].rotateAngleY = (float) Math.PI;
        sides[4].setRotationPoint(0.0F, 4.0F, length / 2 - 1);
    }

    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        for (ModelPart side : sides) {
            side.render(scale);
        }
    }
}
