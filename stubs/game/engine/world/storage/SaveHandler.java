// Stand-in for the game's save handler of one world: its folder (made when missing) and its level
// data, level.dat (gzipped NBT: the world's settings under "Data", the player's under "Player"), and its session lock.
package game.engine.world.storage;

import __i.__s.__h.NbtIo;
import app.game.world.WorldConfig;
import app.game.world.WorldType;
import app.game.world.storage.WorldInfo;
import game.core.nbt.CompoundTag;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SaveHandler {
    private final File worldDirectory;

    /** When this handler took the world's session lock (session.lock holds the time of the last one to take it). */
    private final long lockTime = System.nanoTime();

    public SaveHandler(File savesDirectory, String saveDirectoryName, boolean createLock) {
        this.worldDirectory = new File(savesDirectory, saveDirectoryName);
        worldDirectory.mkdirs();
        if (createLock) {
            try (java.io.DataOutputStream out = new java.io.DataOutputStream(new FileOutputStream(new File(worldDirectory, "session.lock")))) {
                out.writeLong(lockTime);
            } catch (IOException e) {
                throw new RuntimeException("Failed to check session lock, aborting", e);
            }
        }
    }

    /** Throws when another handler took the world's session lock after this one. */
    public void checkSessionLock() throws game.engine.world.ChunkException {
        try (java.io.DataInputStream in = new java.io.DataInputStream(new FileInputStream(new File(worldDirectory, "session.lock")))) {
            if (in.readLong() != lockTime) {
                throw new game.engine.world.ChunkException("The save is being accessed from another location, aborting");
            }
        } catch (IOException e) {
            throw new game.engine.world.ChunkException("Failed to check session lock, aborting");
        }
    }

    public File getWorldDirectory() {
        return worldDirectory;
    }

    /**
     * Only these settings are written, straight over level.dat; the game's handler writes the full
     * world info to level.dat_new and keeps the previous file as level.dat_old.
     */
    public void writeLevelData(WorldInfo levelData, CompoundTag playerData) {
        CompoundTag data = new CompoundTag();
        data.setString("LevelName", levelData.getWorldName());
        // The seed is stored as a string, where the game's level data holds it as a long tag.
        data.setString("RandomSeed", Long.toString(levelData.getSeed()));
        data.setInteger("GameType", levelData.getGameMode().getId());
        data.setByte("MapFeatures", (byte) (levelData.isMapFeaturesEnabled() ? 1 : 0));
        data.setByte("hardcore", (byte) (levelData.isHardcoreMode() ? 1 : 0));
        data.setString("generatorName", levelData.getTerrainType().name().toLowerCase());
        data.setString("generatorOptions", levelData.getGeneratorOptions());
        data.setInteger("version", levelData.getVersion());
        CompoundTag root = new CompoundTag();
        root.setTag("Data", data);
        if (playerData != null) {
            root.setTag("Player", playerData);
        }
        try (OutputStream out = new FileOutputStream(new File(worldDirectory, "level.dat"))) {
            NbtIo.write(root, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The level data read back, or null when the world has none (or it can't be read). */
    public WorldInfo loadWorldInfo() {
        // There is no fallback: the game's handler tries level.dat_old when level.dat is missing
        // or can't be read.
        File file = new File(worldDirectory, "level.dat");
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            CompoundTag data = NbtIo.read(in).getCompoundTag("Data");
            WorldInfo info = new WorldInfo(data.getString("LevelName"), Long.parseLong(data.getString("RandomSeed")),
                    WorldConfig.PlayMode.getById(data.getInteger("GameType")), data.getBoolean("MapFeatures"), data.getBoolean("hardcore"),
                    WorldType.parse(data.getString("generatorName")), data.getString("generatorOptions"));
            info.setVersion(data.getInteger("version"));
            return info;
        } catch (IOException | NumberFormatException e) {
            return null;
        }
    }
}
