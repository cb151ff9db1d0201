// Stand-in for the game's rotation type (a turn that aiming helpers take); nothing of it is read.
package game.core.util;

public class Rotation {
}
