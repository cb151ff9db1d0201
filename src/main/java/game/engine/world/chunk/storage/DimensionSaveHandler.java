/*
 * Chooses a region-file chunk store for each dimension. The nether and end providers each get
 * their own subfolder of the world directory, created on demand, and any other provider uses the
 * world directory itself.
 */
package game.engine.world.chunk.storage;

import app.game.world.NetherDimension;
import app.game.world.WorldProvider;
import app.game.world.WorldProviderEnd;
import app.game.world.storage.WorldInfo;
import game.core.nbt.CompoundTag;
import game.engine.world.storage.SaveHandler;
import game.engine.world.storage.ThreadHelper;

import java.io.File;

public class DimensionSaveHandler extends SaveHandler {
	public DimensionSaveHandler(File worldDir, String saveDirectoryName, boolean createLock) {
		super(worldDir, saveDirectoryName, createLock);
	}

	public ChunkStorage getChunkLoader(WorldProvider provider) {
		File worldDir = getWorldDirectory();
		if (provider instanceof NetherDimension) {
			File file = new File(worldDir, "DIM-1");
			file.mkdirs();
			return new RegionStorage(file);
		}
		if (provider instanceof WorldProviderEnd) {
			File file = new File(worldDir, "DIM1");
			file.mkdirs();
			return new RegionStorage(file);
		}
		return new RegionStorage(worldDir);
	}

	@Override
	public void writeLevelData(WorldInfo levelData, CompoundTag playerData) {
		// The version is fixed on the level data before the parent writes it.
		levelData.setVersion(19133);
		super.writeLevelData(levelData, playerData);
	}

	public void waitForSaves() {
		try {
			ThreadHelper.getExecutor().awaitCompletion();
		} catch (InterruptedException ex) {
			ex.printStackTrace();
		}
		ChunkCache.clear();
	}
}
