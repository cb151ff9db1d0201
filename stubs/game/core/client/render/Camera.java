// Stand-in for the game's frame timing as the camera sees it: how far this frame is between the
// last tick and the next (0 to 1), for interpolated positions.
package game.core.client.render;

public class Camera {
    public float partialTicks;
}
