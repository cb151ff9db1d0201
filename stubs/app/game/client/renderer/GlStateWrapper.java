// Stand-in: the render state (GlState) under the flower layer's name.
package app.game.client.renderer;

public class GlStateWrapper extends game.core.client.render.GlState {
}
