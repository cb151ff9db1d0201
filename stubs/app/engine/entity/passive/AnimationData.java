// Stand-in for the game's grazing animation of a mob: how far its head is lowered (0 to 1) and
// the angle it is turned to (radians), to the frame.
package app.engine.entity.passive;

public interface AnimationData {
    float getBob(float partialTicks);

    float getHeadYaw(float partialTicks);
}
