// Stand-in for the game's error of a chunk that can't be saved (one of another world).
package game.engine.world;

public class ChunkException extends Exception {
    public ChunkException(String message) {
        super(message);
    }
}
