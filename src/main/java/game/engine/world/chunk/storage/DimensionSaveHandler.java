package game.engine.world.chunk.storage;

import game.engine.nbt.NbtCompound;
import game.engine.world.EndProvider;
import game.engine.world.NetherProvider;
import game.engine.world.WorldProvider;
import game.engine.world.storage.SaveHandler;
import game.engine.world.storage.ThreadHelper;
import game.engine.world.storage.WorldInfo;

import java.io.File;

public class DimensionSaveHandler extends SaveHandler {
	public DimensionSaveHandler(File worldDir, String saveDirectoryName, boolean createLock) {
		super(worldDir, saveDirectoryName, createLock);
	}

	/**
	 * Nether chunks go in DIM-1, End chunks in DIM1, every other dimension in the world folder
	 * itself.
	 */
	public ChunkStorage getChunkLoader(WorldProvider provider) {
		File worldDir = getWorldDirectory();
		if (provider instanceof NetherProvider) {
			File file = new File(worldDir, "DIM-1");
			file.mkdirs();
			return new RegionStorage(file);
		}
		if (provider instanceof EndProvider) {
			File file = new File(worldDir, "DIM1");
			file.mkdirs();
			return new RegionStorage(file);
		}
		return new RegionStorage(worldDir);
	}

	@Override
	public void writeLevelData(WorldInfo levelData, NbtCompound playerData) {
		levelData.setVersion(19133);
		super.writeLevelData(levelData, playerData);
	}

	public void waitForSaves() {
		try {
			ThreadHelper.getExecutor().awaitCompletion();
		} catch (InterruptedException ex) {
			ex.printStackTrace();
		}
		// Runs after queued saves finish, and also after an interrupted wait.
		ChunkCache.clear();
	}
}
