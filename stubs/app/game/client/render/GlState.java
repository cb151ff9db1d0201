// Stand-in: the game's render state under the held-block layer's name; the same calls as GlState.
package app.game.client.render;

public class GlState extends game.core.client.render.GlState {
}
