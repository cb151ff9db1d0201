// Stand-in for the game's render list (a Tracer): draws a render layer of each section that it holds,
// from the section's vertex buffer (or its display list), moved to the section's place.
package game.core.client.render;

import __i.__s.__o.__j.__h.VboRenderContext;
import game.core.client.render.chunk.Hit;
import game.core.client.renderer.GlHelper;
import org.lwjgl.opengl.GL11;
import game.core.util.RenderLayer;
import game.core.util.Vec3Sink;

public class SectionList extends Tracer {
    @Override
    public void process(Vec3Sink layer) {
        if (!this.active) {
            return;
        }
        RenderLayer renderLayer = (RenderLayer) layer;
        for (Hit section : this.hits) {
            if (section.getCompileState().isLayerEmpty(renderLayer)) {
                continue;
            }
            GlState.pushMatrix();
            this.visit(section);
            if (GlHelper.useVbo()) {
                section.multMatrixBuffer();
                section.getLayer(renderLayer.ordinal()).drawArrays(7);
            } else {
                GL11.glCallList(((VboRenderContext) section).compile(renderLayer, section.getCompileState()));
            }
            GlState.popMatrix();
        }
    }
}
