// Stand-in for the game's dragon model: head, neck, body, tail and two wings that flap with the dragon's wing phase.
package core.game.client.model;

import game.client.render.model.ModelBase;
import game.client.render.model.ModelPart;
import game.core.entity.Entity;
import game.core.entity.boss.Dragon;

public class DragonModel extends ModelBase {
    private final ModelPart head;
    private final ModelPart neck;
    private final ModelPart body;
    private final ModelPart tail;
    private final ModelPart leftWing;
    private final ModelPart rightWing;

    /**
     * Only six boxes are built; the game's dragon model also has a jaw, legs and wing tips, and
     * its neck and tail are chains of segments.
     */
    public DragonModel(float scale) {
        head = new ModelPart(this, 176, 44).addBox(-6.0F, -4.0F, -40.0F, 12, 8, 16);
        neck = new ModelPart(this, 192, 104).addBox(-5.0F, -5.0F, -24.0F, 10, 10, 14);
        body = new ModelPart(this, 0, 0).addBox(-12.0F, 0.0F, -16.0F, 24, 24, 64);
        tail = new ModelPart(this, 192, 104).addBox(-5.0F, 5.0F, 48.0F, 10, 10, 40);
        leftWing = new ModelPart(this, 112, 88).addBox(0.0F, -4.0F, -4.0F, 56, 8, 8);
        leftWing.setRotationPoint(12.0F, 5.0F, 2.0F);
        rightWing = new ModelPart(this, 112, 88).addBox(-56.0F, -4.0F, -4.0F, 56, 8, 8);
        rightWing.setRotationPoint(-12.0F, 5.0F, 2.0F);
    }

    /** The third value is the frame's partial tick, as the dragon's renderer passes it. */
    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float partialTicks, float netHeadYaw, float headPitch, float scale) {
        Dragon dragon = (Dragon) entity;
        float phase = (dragon.prevWingPhase + (dragon.wingPhase - dragon.prevWingPhase) * partialTicks) * 3.1415927F * 2.0F;
        leftWing.rotateAngleZ = (float) Math.sin(phase) * 0.5F;
        rightWing.rotateAngleZ = -leftWing.rotateAngleZ;
        head.render(scale);
        neck.render(scale);
        body.render(scale);
        tail.render(scale);
        leftWing.render(scale);
        rightWing.render(scale);
    }
}
