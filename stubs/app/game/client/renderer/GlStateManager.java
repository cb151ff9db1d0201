// Stand-in: the game's render state under the banner renderer's name; the same calls as GlState.
package app.game.client.renderer;

public class GlStateManager extends game.core.client.render.GlState {
}
