// Stand-in: the game's maths helpers under the name some files use (one class: MathHelper).
package game.core.util;

public class MathUtil extends MathHelper {
}
