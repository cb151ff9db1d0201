// Stand-in for the game's saved-world summary: its name.
package app.game.world.storage;

public class WorldInfo {
    private final String worldName;

    public WorldInfo(String worldName) {
        this.worldName = worldName;
    }

    public String getWorldName() {
        return worldName;
    }
    // TEMP-I10
    public String getGeneratorOptions() {
        return "";
    }
}
