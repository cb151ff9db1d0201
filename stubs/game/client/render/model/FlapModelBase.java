// Stand-in for the game's two-legged model under the names its first-commit subclass uses: the arms
// are wingRight and wingLeft; flapProgress is how far an arm's swing (a hit) has got, 0 to 1. The
// parts and the walk are the two-legged model's (WitherModel).
package game.client.render.model;

import game.core.client.model.ArmedModel;
import game.engine.client.model.WitherModel;

public class FlapModelBase extends WitherModel implements ArmedModel {
    public final ModelPart wingRight;
    public final ModelPart wingLeft;
    public float flapProgress;

    public FlapModelBase(float size, float yOffset, int textureWidth, int textureHeight) {
        super(size, yOffset, textureWidth, textureHeight);
        wingRight = rightArm;
        wingLeft = leftArm;
    }

    /** The right arm holds the item. */
    @Override
    public void postRenderArm(float scale) {
        wingRight.postRender(scale);
    }
}
