// Stand-in for the game's block state: one block with its property values, as the world stores it at a position.
package game.core.block.state;

public interface BlockState {
}
