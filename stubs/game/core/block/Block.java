// Stand-in for the game's block type.
package game.core.block;

public class Block {
}
