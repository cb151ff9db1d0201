// Stand-in: the game's render state under the wither armour layer's name; the same calls as GlState.
package game.engine.client.render;

public class GlStateManager extends game.core.client.render.GlState {
}
