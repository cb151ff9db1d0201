// Stand-in: the game's math helper under the name some files use; the same calls.
package app.game.util;

public class MathHelper extends game.core.util.MathHelper {
}
