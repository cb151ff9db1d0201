package client.core.event;

import com.darkmagician6.eventapi.events.Event;

/**
 * The game's render pass: fired each frame after the world is drawn, with the camera set up, so
 * that listeners draw in the world relative to the render position.
 */
public class RenderEvent implements Event {
    private final float partialTicks;

    public RenderEvent(float partialTicks) {
        this.partialTicks = partialTicks;
    }

    public float getPartialTicks() {
        return this.partialTicks;
    }
}
