// Stand-in: the game's render state under the name some files use; the same calls as GlState.
package game.core.client.render;

public class RenderStateManager extends GlState {
}
