// Stand-in for the game's render manager: where the camera is this frame (the player's position),
// which drawing in the world subtracts so that it is relative to the camera.
package game.core.client.render.entity;

public class RenderManager {
    public static double renderPosX;
    public static double renderPosY;
    public static double renderPosZ;
}
