// Stand-in for the game's server-side world type: with a server and a save handler, a world made from
// its level data whose saved data lives in its save folder, which it saves only while it holds the
// save's session lock, and whose scoreboard is its server's.
package game.core.world;

import __i.__s.__e.__t.SavedDataStorage;
import __i.__s.__e.__t.StorageDirectory;
import app.game.profiler.Profiler;
import app.game.world.storage.WorldInfo;
import game.engine.world.ChunkException;
import game.engine.world.storage.SaveHandler;
import net.minecraft.server.MinecraftServer;

public class ServerLevel extends World {
    private MinecraftServer server;
    private SaveHandler saveHandler;
    protected app.game.scoreboard.Scoreboard scoreboard;

    public ServerLevel(int groundLevel) {
        super(groundLevel);
    }

    public ServerLevel(MinecraftServer server, SaveHandler saveHandler, WorldInfo info, int dimension, Profiler profiler) {
        super(info, dimension);
        this.server = server;
        this.saveHandler = saveHandler;
    }

    public MinecraftServer getServer() {
        return server;
    }

    /** Takes its saved data (and villages) from its save folder and its server's scoreboard. */
    public World initialize() {
        setDataStorage(new SavedDataStorage(new StorageDirectory(new java.io.File(saveHandler.getWorldDirectory(), "data"))));
        this.scoreboard = server.getScoreboard();
        return this;
    }

    @Override
    public app.game.scoreboard.Scoreboard getScoreboard() {
        return scoreboard != null ? scoreboard : super.getScoreboard();
    }

    /** Throws when another handler took the save's session lock. */
    protected void checkLoaded() throws ChunkException {
        saveHandler.checkSessionLock();
    }

    @Override
    public void saveChunks(java.io.File dir) throws java.io.IOException {
        try {
            checkLoaded();
        } catch (ChunkException e) {
            throw new java.io.IOException(e.getMessage(), e);
        }
        super.saveChunks(dir);
    }

    /** Particles of a kind spread about a point (count of them, by the spreads given). */
    public void spawnParticle(game.core.util.ParticleType type, double x, double y, double z, int count, double dx, double dy, double dz, double speed, int... args) {
        // Each particle is spawned in this world at a Gaussian offset, with speed as its upward
        // motion. The game's server world sends the particles to nearby players instead, and their
        // clients spread them.
        for (int i = 0; i < count; i++) {
            spawnParticle(type, x + random.nextGaussian() * dx, y + random.nextGaussian() * dy, z + random.nextGaussian() * dz, 0.0D, speed, 0.0D, args);
        }
    }

    /** The loaded entity with that id (null: none). */
    public game.core.entity.Entity getEntity(java.util.UUID id) {
        for (game.core.entity.Entity entity : loadedEntityList) {
            if (entity.getUUID().equals(id)) {
                return entity;
            }
        }
        return null;
    }
}
