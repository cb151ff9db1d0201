/*
 * Holds renderers in insertion order and, once enabled, calls each one per frame with the same
 * context, camera and timing values.
 */
package client;

import game.core.client.render.Camera;
import game.engine.view.context.RenderContext;

public class RenderList
{
    private Renderer[] renderers = new Renderer[0];
    /**
     * Disabled by default, so render does nothing until setEnabled(true).
     */
    private boolean enabled = false;

    public void render(RenderContext renderContext, Camera camera, float partialTicks, float frameTimeDelta)
    {
        if (!this.enabled) {
            return;
        }
        for (int i = 0; i < this.renderers.length; i++) {
            Renderer renderer = this.renderers[i];
            renderer.render(renderContext, camera, partialTicks, frameTimeDelta);
        }
    }

    public boolean isEnabled()
    {
        return this.enabled;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public Renderer[] getRenderers()
    {
        // Returns the field's own array, not a copy; an array returned before a later add is not
        // the one add installs.
        return this.renderers;
    }

    public void add(Renderer renderer)
    {
        // Swaps the field for the array ClientUtil.append returns.
        this.renderers = ((Renderer[]) ClientUtil.append(this.renderers, renderer));
    }
}
