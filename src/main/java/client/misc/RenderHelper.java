/*
 * A renderer that draws its buffer once during construction; render ignores its context argument,
 * so passing null is accepted.
 */
package client.misc;

import game.engine.view.context.RenderContext;
import engine.core.graphics.render.base.BaseRenderer;

public class RenderHelper extends BaseRenderer {

    public RenderHelper() {
        render(null);
    }

    public void render(RenderContext context) {
        int[] indices = Renderer.buildIndices(1, -1);

        Renderer.draw(this.getBuffer(), indices, 1, 1, false, false);
    }
}
