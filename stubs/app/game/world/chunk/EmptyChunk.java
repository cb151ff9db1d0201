// Stand-in for the game's empty chunk: a chunk of air that stands in where no chunk is loaded.
package app.game.world.chunk;

import game.core.world.Level;
import game.core.world.chunk.Chunk;

/**
 * This is a plain chunk, whereas the game's empty chunk always reports itself empty and reads
 * every block as air.
 */
public class EmptyChunk extends Chunk {
    public EmptyChunk(Level world, int x, int z) {
        super(world, x, z);
    }
}
