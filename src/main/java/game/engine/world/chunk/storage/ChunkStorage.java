package game.engine.world.chunk.storage;

import game.engine.world.ChunkException;
import game.engine.world.WorldFolder;
import game.engine.world.chunk.Chunk;

import java.io.IOException;

/**
 * Persists chunks for one world folder; DimensionSaveHandler hands out a RegionStorage per
 * dimension.
 */
public interface ChunkStorage {
	void saveChunk(WorldFolder paramWorldDirectory, Chunk paramChunk) throws ChunkException, IOException;

	Chunk flushChunk(WorldFolder paramWorldDirectory, int paramInt1, int paramInt2) throws IOException;

	void loadChunk(WorldFolder paramWorldDirectory, Chunk paramChunk) throws IOException;

	void flush();

	void close();
}
