/*
 * Declares how chunks of a world are saved, loaded and looked up by two int arguments, plus flush
 * and close, which throw no checked exceptions.
 */
package game.engine.world.chunk.storage;

import game.engine.world.ChunkException;
import game.core.world.World;
import game.core.world.chunk.Chunk;

import java.io.IOException;

public interface ChunkStorage {
	void saveChunk(World paramWorldDirectory, Chunk paramChunk) throws ChunkException, IOException;

	Chunk flushChunk(World paramWorldDirectory, int paramInt1, int paramInt2) throws IOException;

	void loadChunk(World paramWorldDirectory, Chunk paramChunk) throws IOException;

	void flush();

	void close();
}
