// Stand-in: the game's render state under the name some files use; the same calls as GlState.
package app.game.render.gl;

public class GlStateManager extends game.core.client.render.GlState {
}
