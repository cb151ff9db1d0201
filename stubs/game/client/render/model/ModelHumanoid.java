// Stand-in for the game's two-legged model under the names its first-commit subclass (ModelCharacter) uses: a neck
// (the head), shoulders (the body), two arms and two forearms (the legs), grown by a size on a texture sheet of the given
// size; the neck turns to the look, arms and forearms swing against each other with the walk.
package game.client.render.model;

import game.core.entity.Entity;

public class ModelHumanoid extends ModelBase {
    public ModelPart neck;
    public ModelPart shoulders;
    public ModelPart leftArm;
    public ModelPart rightArm;
    public ModelPart leftForearm;
    public ModelPart rightForearm;

    public ModelHumanoid(float size, int textureWidth, int textureHeight) {
        this.textureWidth = textureWidth;
        this.textureHeight = textureHeight;
        neck = new ModelPart(this, 0, 0).addBox(-4.0F, -8.0F, -4.0F, 8, 8, 8, size);
        shoulders = new ModelPart(this, 16, 16).addBox(-4.0F, 0.0F, -2.0F, 8, 12, 4, size);
        leftArm = new ModelPart(this, 40, 16).addBox(-3.0F, -2.0F, -2.0F, 4, 12, 4, size);
        leftArm.setRotationPoint(-5.0F, 2.0F, 0.0F);
        rightArm = new ModelPart(this, 40, 16).addBox(-1.0F, -2.0F, -2.0F, 4, 12, 4, size);
        rightArm.setRotationPoint(5.0F, 2.0F, 0.0F);
        leftForearm = new ModelPart(this, 0, 16).addBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, size);
        leftForearm.setRotationPoint(-1.9F, 12.0F, 0.0F);
        rightForearm = new ModelPart(this, 0, 16).addBox(-2.0F, 0.0F, -2.0F, 4, 12, 4, size);
        rightForearm.setRotationPoint(1.9F, 12.0F, 0.0F);
    }

    @Override
    public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        neck.render(scale);
        shoulders.render(scale);
        leftArm.render(scale);
        rightArm.render(scale);
        leftForearm.render(scale);
        rightForearm.render(scale);
    }

    @Override
    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
        game.engine.client.model.WitherModel.walk(neck, leftArm, rightArm, leftForearm, rightForearm, limbSwing, limbSwingAmount, netHeadYaw, headPitch);
    }

    /** Draws the right arm alone (in the first person). */
    public void renderRightArm(float scale) {
        rightArm.render(scale);
    }
}
