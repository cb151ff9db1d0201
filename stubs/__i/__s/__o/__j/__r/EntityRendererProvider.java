// Stand-in: the render manager (game.core.client.render.entity.RenderManager, its one subclass) under the spider renderers' name.
package __i.__s.__o.__j.__r;

public abstract class EntityRendererProvider {
    /** The camera's yaw and pitch in this frame, that camera-facing sprites turn to. */
    public static float viewYaw, viewPitch;
}
