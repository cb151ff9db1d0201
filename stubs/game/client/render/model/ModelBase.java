// Stand-in for the game's base entity model: the texture sheet's size, the child flag, and the
// draw and pose calls that each model overrides (the base poses and draws nothing of its own).
package game.client.render.model;

import game.core.entity.Entity;

public abstract class ModelBase {
    public int textureWidth = 64;
    public int textureHeight = 32;
    public boolean isChild;

    public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
    }

    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
    }
}
