// Stand-in: the game's render state under the sign renderer's name; the same calls as GlState.
package game.core.client.renderer;

public class GlStateManager extends game.core.client.render.GlState {
}
