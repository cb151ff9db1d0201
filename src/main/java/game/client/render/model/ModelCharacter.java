/*
 * Builds a humanoid figure with a neck, shoulders, two-segment arms, legs, a belt and a skirt,
 * each cut from its own texture offset. On each frame setRotationAngles sets the parts' visibility
 * and angles from a PlayerEntity, and render draws the superclass parts and then the legs, belt
 * and skirt inside one pushed matrix. The values set in setRotationAngles stay on the parts until
 * the next call, so render draws whatever that last call left. renderRightArm briefly forces the
 * left arm visible around the superclass arm draw.
 */
package game.client.render.model;

import game.core.entity.Entity;
import game.client.entity.player.PlayerEntity;
import game.client.render.gl.RenderState;

public class ModelCharacter extends ModelHumanoid {

    public ModelPart leftLeg;
    public ModelPart rightLeg;
    public ModelPart belt;
    public ModelPart skirt;

    public ModelCharacter() {
        // Uses a model size of 0, which every addBox call below then receives as its last
        // argument.
        this(0);
    }

    public ModelCharacter(float modelSize) {
        super(modelSize, 64, 64);

        // neck
        neck = new ModelPart(this, 0, 0);
        neck.addBox(-1, -7, -1, 2, 7, 2, modelSize);
        neck.setRotationPoint(0, 0, 0);

        // shoulders
        this.shoulders = new ModelPart(this, 0, 26);
        this.shoulders.addBox(-6.0F, 0.0F, -1.5F, 12, 3, 3, modelSize);
        this.shoulders.setRotationPoint(0.0F, 0.0F, 0.0F);

        leftArm = new ModelPart(this, 24, 0);
        leftArm.addBox(-2, -2, -1, 2, 12, 2, modelSize);
        leftArm.setRotationPoint(-5, 2, 0);

        rightArm = new ModelPart(this, 32, 16);
        rightArm.mirror = true;
        rightArm.addBox(0, -2, -1, 2, 12, 2, modelSize);
        rightArm.setRotationPoint(5, 2, 0);

        leftForearm = new ModelPart(this, 8, 0);
        leftForearm.addBox(-1, 0, -1, 2, 11, 2, modelSize);
        leftForearm.setRotationPoint(-1.9F, 12, 0);

        rightForearm = new ModelPart(this, 40, 16);
        rightForearm.mirror = true;
        rightForearm.addBox(-1, 0, -1, 2, 11, 2, modelSize);
        rightForearm.setRotationPoint(1.9F, 12, 0);

        leftLeg = new ModelPart(this, 16, 0);
        leftLeg.addBox(-3, 3, -1, 2, 7, 2, modelSize);
        leftLeg.setRotationPoint(0, 0, 0);
        // The left leg is made visible explicitly. setRotationAngles never changes either leg's
        // visibility, so this stays in effect.
        leftLeg.showModel = true;

        rightLeg = new ModelPart(this, 48, 16);
        rightLeg.addBox(1, 3, -1, 2, 7, 2, modelSize);
        rightLeg.setRotationPoint(0, 0, 0);

        // belt
        belt = new ModelPart(this, 0, 48);
        belt.addBox(-4, 10, -1, 8, 2, 2, modelSize);
        belt.setRotationPoint(0, 0, 0);

        // skirt
        skirt = new ModelPart(this, 0, 32);
        skirt.addBox(-6, 11, -6, 12, 1, 12, modelSize);
        // The pivot sits 12 units down, so the skirt tilts around that point and not around the
        // model origin.
        skirt.setRotationPoint(0, 12, 0);
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entityIn) {
        super.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entityIn);
        if (entityIn instanceof PlayerEntity) {

            PlayerEntity player = (PlayerEntity) entityIn;

            // Visibility is recomputed from the player on every call. A part hidden on one frame
            // shows again once the player's flags change.
            this.rightArm.showModel = player.shouldShowArms();
            this.leftArm.showModel = player.shouldShowArms();
            this.skirt.showModel = !player.hasNoBasePlate();

            // Puts the forearm pivots back to their constructor positions on every call, before
            // the leg and belt angles are applied.
            rightForearm.setRotationPoint(1.9F, 12, 0);
            leftForearm.setRotationPoint(-1.9F, 12, 0);

            // 0.017453292 is π/180 and converts degrees to radians, so a rotation X of 90 gives a
            // Y angle of about 1.5708. The legs and the belt get identical angles, so they turn as
            // one unit.
            leftLeg.rotateAngleY = 0.017453292F * player.getRotations().getX();
            leftLeg.rotateAngleX = 0.017453292F * player.getRotations().getY();
            leftLeg.rotateAngleZ = 0.017453292F * player.getRotations().getZ();
            rightLeg.rotateAngleY = 0.017453292F * player.getRotations().getX();
            rightLeg.rotateAngleX = 0.017453292F * player.getRotations().getY();
            rightLeg.rotateAngleZ = 0.017453292F * player.getRotations().getZ();
            belt.rotateAngleY = 0.017453292F * player.getRotations().getX();
            belt.rotateAngleX = 0.017453292F * player.getRotations().getY();
            belt.rotateAngleZ = 0.017453292F * player.getRotations().getZ();

            float modelX = (player.getLeftArm().getX() + player.getRightArm().getX()) / 2f;
            float modelY = (player.getLeftArm().getY() + player.getRightArm().getY()) / 2f;
            float modelZ = (player.getLeftArm().getZ() + player.getRightArm().getZ()) / 2f;

            skirt.rotateAngleY = 0;
            // The skirt only pitches, opposite to the entity, so a pitch of 30 degrees gives about
            // -0.5236 radians. Yaw and roll are reset to 0 on every frame.
            skirt.rotateAngleX = 0.017453292F * -entityIn.rotationPitch;
            skirt.rotateAngleZ = 0;
        }
    }

    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        super.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        // The push and the matching pop keep the scale and translate below from affecting anything
        // drawn after this model.
        RenderState.pushMatrix();
        if (this.isChild) {
            // A child draws the lower parts at half size, shifted by 24 * scale, which is 1.5 with
            // a scale of 0.0625.
            float f = 2.0F;
            RenderState.scale(1.0F / f, 1.0F / f, 1.0F / f);
            RenderState.translate(0.0F, 24.0F * scale, 0.0F);
            leftLeg.render(scale);
            rightLeg.render(scale);
            belt.render(scale);
            skirt.render(scale);
        } else {
            // The 0.2 shift for sneaking applies only in the adult branch. Children get no sneak
            // offset.
            if (entity.isSneaking()) {
                RenderState.translate(0.0F, 0.2F, 0.0F);
            }
            leftLeg.render(scale);
            rightLeg.render(scale);
            belt.render(scale);
            skirt.render(scale);
        }

        RenderState.popMatrix();
    }

    @Override
    public void renderRightArm(float scale) {
        // Saves the left arm's visibility and forces it on for the superclass call, then restores
        // it, so the shouldShowArms result set earlier is kept for later draws.
        boolean flag = this.leftArm.showModel;
        this.leftArm.showModel = true;
        super.renderRightArm(scale);
        this.leftArm.showModel = flag;
    }

}
