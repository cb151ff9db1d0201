// Stand-in: the game's render state under the skull renderer's name; the same calls as GlState.
package game.main.client.render;

public class GlState extends game.core.client.render.GlState {
}
