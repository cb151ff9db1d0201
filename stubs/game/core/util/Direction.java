// Stand-in for the game's six block faces.
package game.core.util;

public enum Direction {
    DOWN, UP, NORTH, SOUTH, WEST, EAST
}
