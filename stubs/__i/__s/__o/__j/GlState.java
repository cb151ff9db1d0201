// Stand-in: the game's render state under the ender chest renderer's name; the same calls as GlState.
package __i.__s.__o.__j;

public class GlState extends game.core.client.render.GlState {
}
