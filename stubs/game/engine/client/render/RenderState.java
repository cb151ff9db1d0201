// Stand-in: the game's render state under the render dispatcher's name; the same calls as GlState.
package game.engine.client.render;

public class RenderState extends game.core.client.render.GlState {
}
