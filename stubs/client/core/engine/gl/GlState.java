// Stand-in: the game's render state under the cloud renderer's name; the same calls as GlState.
package client.core.engine.gl;

public class GlState extends game.core.client.render.GlState {
}
