// Stand-in: the game's render state under the wolf collar layer's name; the same calls as GlState.
package __i.__s.__o.__j;

public class GlStateManager extends game.core.client.render.GlState {
}
