// Stand-in for the game's base entity model: the texture sheet's size, the child flag, the
// texture offsets of named boxes, and the draw and pose calls that each model overrides (the base
// poses and draws nothing of its own).
package game.client.render.model;

import game.core.entity.Entity;
import game.core.entity.LivingEntity;

import java.util.HashMap;
import java.util.Map;

public abstract class ModelBase implements game.engine.client.model.EntityModel {
    public int textureWidth = 64;
    public int textureHeight = 32;
    public boolean isChild;
    private final Map<String, int[]> textureOffsets = new HashMap<>();
    /** The model's parts, in the order made. */
    public final java.util.List<ModelPart> boxList = new java.util.ArrayList<>();

    /** One of the model's parts, picked by the random (where a stuck arrow sits). */
    public ModelPart getRandomPart(java.util.Random random) {
        return boxList.get(random.nextInt(boxList.size()));
    }

    protected void setTextureOffset(String box, int u, int v) {
        textureOffsets.put(box, new int[] {u, v});
    }

    public int[] getTextureOffset(String box) {
        return textureOffsets.get(box);
    }

    /** Takes the other model's child flag (a layer's model drawn over the main one). */
    public void setModelAttributes(ModelBase model) {
        this.isChild = model.isChild;
    }

    public void copyAttributesFrom(ModelBase model) {
        setModelAttributes(model);
    }

    /** Poses from the entity's state this frame, before the draw; the base changes nothing. */
    public void setLivingAnimations(LivingEntity entity, float limbSwing, float limbSwingAmount, float partialTicks) {
    }

    public void render(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
    }

    public void setRotationAngles(float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale, Entity entity) {
    }
}
