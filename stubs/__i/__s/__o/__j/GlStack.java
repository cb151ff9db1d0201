// Stand-in: the game's render state under the name some files use; the same calls as GlState.
package __i.__s.__o.__j;

public class GlStack extends game.core.client.render.GlState {
}
