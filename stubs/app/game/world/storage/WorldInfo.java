// Stand-in for the game's saved-world summary: its name, and the settings it was made with (seed,
// game mode, structures, hardcore, world type and generator options).
package app.game.world.storage;

import app.game.world.WorldConfig;
import app.game.world.WorldType;

/**
 * Unlike the game's level data, this holds no spawn point, time, weather or game rules.
 */
public class WorldInfo {
    private final String worldName;
    private long seed;
    private WorldConfig.PlayMode gameMode = WorldConfig.PlayMode.SURVIVAL;
    private boolean mapFeaturesEnabled;
    private boolean hardcore;
    private WorldType terrainType = WorldType.DEFAULT;
    private String generatorOptions = "";
    private int version;

    public WorldInfo(String worldName) {
        this.worldName = worldName;
    }

    public WorldInfo(WorldConfig config, String worldName) {
        this(worldName);
        this.seed = config.getSeed();
        this.gameMode = config.getWorldType();
        this.mapFeaturesEnabled = config.isGenerateStructures();
        this.hardcore = config.isHardcore();
        this.terrainType = config.getGeneratorOptions();
        this.generatorOptions = config.getGeneratorSettings();
    }

    public WorldInfo(String worldName, long seed, WorldConfig.PlayMode gameMode, boolean mapFeaturesEnabled, boolean hardcore,
                     WorldType terrainType, String generatorOptions) {
        this(worldName);
        this.seed = seed;
        this.gameMode = gameMode;
        this.mapFeaturesEnabled = mapFeaturesEnabled;
        this.hardcore = hardcore;
        this.terrainType = terrainType;
        this.generatorOptions = generatorOptions;
    }

    /** The save format's version. */
    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getWorldName() {
        return worldName;
    }

    public long getSeed() {
        return seed;
    }

    public WorldConfig.PlayMode getGameMode() {
        return gameMode;
    }

    public boolean isMapFeaturesEnabled() {
        return mapFeaturesEnabled;
    }

    public boolean isHardcoreMode() {
        return hardcore;
    }

    public WorldType getTerrainType() {
        return terrainType;
    }

    public WorldType getWorldType() {
        return terrainType;
    }

    public String getGeneratorOptions() {
        return generatorOptions;
    }
}
