// Stand-in for a renderer base that keeps its own vertex buffer (a BufferBuilder) for its subclass to fill and draw.
package engine.core.graphics.render.base;

import game.core.client.render.BufferBuilder;

public class BaseRenderer {
    private final BufferBuilder buffer = new BufferBuilder();

    public BufferBuilder getBuffer() {
        return buffer;
    }
}
