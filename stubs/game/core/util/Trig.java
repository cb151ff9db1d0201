// Stand-in: the game's maths helpers under the name the liquid renderer uses (one class: MathHelper).
package game.core.util;

public class Trig extends MathHelper {
}
