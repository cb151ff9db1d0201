// Stand-in for the game's item camera transforms: how an item model is turned, moved and scaled
// where it is shown (on the ground, held in the third or first person, in the GUI...).
package net.minecraft.client.renderer.block.model;

import game.core.client.render.GlState;
import org.lwjgl.util.vector.Vector3f;

public class ItemCameraTransforms {
    public enum TransformType {
        NONE, THIRD_PERSON, FIRST_PERSON, HEAD, GUI, GROUND, FIXED
    }

    /** One place's rotation (degrees), translation and scale. */
    public static class Transform {
        public final Vector3f rotation;
        public final Vector3f translation;
        public final Vector3f scale;

        public Transform(Vector3f rotation, Vector3f translation, Vector3f scale) {
            this.rotation = rotation;
            this.translation = translation;
            this.scale = scale;
        }
    }

    public final Transform thirdPerson;
    public final Transform ground;
    private static final Transform NONE = new Transform(new Vector3f(), new Vector3f(), new Vector3f(1, 1, 1));
    /** Untransformed in every place. */
    public static final ItemCameraTransforms DEFAULT = new ItemCameraTransforms(NONE, NONE);

    public ItemCameraTransforms(Transform thirdPerson, Transform ground) {
        this.thirdPerson = thirdPerson;
        this.ground = ground;
    }

    public Transform getTransform(TransformType type) {
        // Only ground and third person keep their own transform; every other place gets the
        // untransformed one, unlike the game's class, which holds one per place.
        return type == TransformType.GROUND ? ground : type == TransformType.THIRD_PERSON ? thirdPerson : NONE;
    }

    public void applyTransform(TransformType type) {
        Transform transform = getTransform(type);
        GlState.translate(transform.translation.x, transform.translation.y, transform.translation.z);
        GlState.rotate(transform.rotation.y, 0.0F, 1.0F, 0.0F);
        GlState.rotate(transform.rotation.x, 1.0F, 0.0F, 0.0F);
        GlState.rotate(transform.rotation.z, 0.0F, 0.0F, 1.0F);
        GlState.scale(transform.scale.x, transform.scale.y, transform.scale.z);
    }
}
