// Stand-in: the game's render state under the armour stand model's name; the same calls as GlState.
package game.client.render.gl;

public class RenderState extends game.core.client.render.GlState {
}
