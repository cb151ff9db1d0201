// Stand-in: the grazing animation under the names some models call.
package game.client.entity.animal;

import app.engine.entity.passive.AnimationData;

public interface AnimationState extends AnimationData {
    default float getFlap(float partialTicks) {
        return getBob(partialTicks);
    }

    default float getTilt(float partialTicks) {
        return getHeadYaw(partialTicks);
    }
}
