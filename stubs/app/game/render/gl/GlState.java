// Stand-in: the game's render state under the item-form skull renderer's name; the same calls as GlState.
package app.game.render.gl;

public class GlState extends game.core.client.render.GlState {
}
