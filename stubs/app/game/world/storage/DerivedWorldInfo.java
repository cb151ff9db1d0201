// Stand-in for the game's level data of a world that has none of its own: a view of another world's
// level data (each read comes from it; the view takes no changes).
package app.game.world.storage;

import app.game.world.WorldConfig;
import app.game.world.WorldType;

public class DerivedWorldInfo extends WorldInfo {
    private final WorldInfo source;

    public DerivedWorldInfo(WorldInfo source) {
        super(source.getWorldName());
        this.source = source;
    }

    @Override
    public int getVersion() {
        return source.getVersion();
    }

    @Override
    public void setVersion(int version) {
    }

    @Override
    public String getWorldName() {
        return source.getWorldName();
    }

    @Override
    public long getSeed() {
        return source.getSeed();
    }

    @Override
    public WorldConfig.PlayMode getGameMode() {
        return source.getGameMode();
    }

    @Override
    public boolean isMapFeaturesEnabled() {
        return source.isMapFeaturesEnabled();
    }

    @Override
    public boolean isHardcoreMode() {
        return source.isHardcoreMode();
    }

    @Override
    public WorldType getTerrainType() {
        return source.getTerrainType();
    }

    @Override
    public WorldType getWorldType() {
        return source.getWorldType();
    }

    @Override
    public String getGeneratorOptions() {
        return source.getGeneratorOptions();
    }
}
