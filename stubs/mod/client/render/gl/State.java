// Stand-in: the game's render state under the name the framebuffer uses; the same calls as GlState.
package mod.client.render.gl;

import game.core.client.render.GlState;

public class State extends GlState {
}
