// Stand-in for the game's slime model: with a texture row of 0, the outer 8 by 8 by 8 cube of gel;
// with another row, the inner body cut from that row (a small cube with two eyes and a mouth).
package game.core.client.model;

import game.client.render.model.ModelBase;
import game.client.render.model.ModelPart;
import game.core.entity.Entity;

public class InnerModel extends ModelBase {
    private final ModelPart body;
    private ModelPart rightEye;
    private ModelPart leftEye;
    private ModelPart mouth;

    public InnerModel(int textureRow) {
        if (textureRow == 0) {
            body = new ModelPart(this, 0, 0).addBox(-4.0F, 16.0F, -4.0F, 8, 8, 8);
        } else {
            body = new ModelPart(this, 0, textureRow).addBox(-3.0F, 17.0F, -3.0F, 6, 6, 6);
            rightEye = new ModelPart(this, 32, 0).addBox(-3.25F, 18.0F, -3.5F, 2, 2, 2);
            leftEye = new ModelPart(this, 32, 4).addBox(1.25F, 18.0F, -3.5F, 2, 2, 2);
            mouth = new ModelPart(this, 32, 8).addBox(0.0F, 21.0F, -3.5F, 1, 1, 1);
        }
    }

    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        body.render(scale);
        if (rightEye != null) {
            rightEye.render(scale);
            leftEye.render(scale);
            mouth.render(scale);
        }
    }
}
