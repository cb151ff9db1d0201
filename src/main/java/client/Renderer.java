package client;

import game.core.client.render.Camera;
import game.engine.view.context.RenderContext;

/**
 * An extra renderer that a RenderList draws in the render pass.
 */
public interface Renderer
{
    void render(RenderContext renderContext, Camera camera, float partialTicks, float frameTimeDelta);
}
