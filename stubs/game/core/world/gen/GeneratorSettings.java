// Stand-in for the game's customised world settings (the world's generator options, a JSON object):
// for each ore and stone kind its vein size, veins per chunk and height range; a missing key keeps
// its default, and text that is not such an object gives the defaults.
package game.core.world.gen;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class GeneratorSettings {
    public final int dirtSize, dirtCount, dirtMinHeight, dirtMaxHeight;
    public final int gravelSize, gravelCount, gravelMinHeight, gravelMaxHeight;
    public final int graniteSize, graniteCount, graniteMinHeight, graniteMaxHeight;
    public final int dioriteSize, dioriteCount, dioriteMinHeight, dioriteMaxHeight;
    public final int andesiteSize, andesiteCount, andesiteMinHeight, andesiteMaxHeight;
    public final int coalSize, coalCount, coalMinHeight, coalMaxHeight;
    public final int ironSize, ironCount, ironMinHeight, ironMaxHeight;
    public final int goldSize, goldCount, goldMinHeight, goldMaxHeight;
    public final int redstoneSize, redstoneCount, redstoneMinHeight, redstoneMaxHeight;
    public final int diamondSize, diamondCount, diamondMinHeight, diamondMaxHeight;
    public final int lapisSize, lapisCount, lapisCenterHeight, lapisSpread;

    private GeneratorSettings(Factory f) {
        dirtSize = f.dirtSize; dirtCount = f.dirtCount; dirtMinHeight = f.dirtMinHeight; dirtMaxHeight = f.dirtMaxHeight;
        gravelSize = f.gravelSize; gravelCount = f.gravelCount; gravelMinHeight = f.gravelMinHeight; gravelMaxHeight = f.gravelMaxHeight;
        graniteSize = f.graniteSize; graniteCount = f.graniteCount; graniteMinHeight = f.graniteMinHeight; graniteMaxHeight = f.graniteMaxHeight;
        dioriteSize = f.dioriteSize; dioriteCount = f.dioriteCount; dioriteMinHeight = f.dioriteMinHeight; dioriteMaxHeight = f.dioriteMaxHeight;
        andesiteSize = f.andesiteSize; andesiteCount = f.andesiteCount; andesiteMinHeight = f.andesiteMinHeight; andesiteMaxHeight = f.andesiteMaxHeight;
        coalSize = f.coalSize; coalCount = f.coalCount; coalMinHeight = f.coalMinHeight; coalMaxHeight = f.coalMaxHeight;
        ironSize = f.ironSize; ironCount = f.ironCount; ironMinHeight = f.ironMinHeight; ironMaxHeight = f.ironMaxHeight;
        goldSize = f.goldSize; goldCount = f.goldCount; goldMinHeight = f.goldMinHeight; goldMaxHeight = f.goldMaxHeight;
        redstoneSize = f.redstoneSize; redstoneCount = f.redstoneCount; redstoneMinHeight = f.redstoneMinHeight; redstoneMaxHeight = f.redstoneMaxHeight;
        diamondSize = f.diamondSize; diamondCount = f.diamondCount; diamondMinHeight = f.diamondMinHeight; diamondMaxHeight = f.diamondMaxHeight;
        lapisSize = f.lapisSize; lapisCount = f.lapisCount; lapisCenterHeight = f.lapisCenterHeight; lapisSpread = f.lapisSpread;
    }

    /**
     * Only the stone and ore vein settings are held here, and Gson skips any other key. The game's
     * factory also holds the terrain shape, sea level and the switches for caves, structures,
     * dungeons and lakes.
     */
    public static class Factory {
        int dirtSize = 33, dirtCount = 10, dirtMinHeight = 0, dirtMaxHeight = 256;
        int gravelSize = 33, gravelCount = 8, gravelMinHeight = 0, gravelMaxHeight = 256;
        int graniteSize = 33, graniteCount = 10, graniteMinHeight = 0, graniteMaxHeight = 80;
        int dioriteSize = 33, dioriteCount = 10, dioriteMinHeight = 0, dioriteMaxHeight = 80;
        int andesiteSize = 33, andesiteCount = 10, andesiteMinHeight = 0, andesiteMaxHeight = 80;
        int coalSize = 17, coalCount = 20, coalMinHeight = 0, coalMaxHeight = 128;
        int ironSize = 9, ironCount = 20, ironMinHeight = 0, ironMaxHeight = 64;
        int goldSize = 9, goldCount = 2, goldMinHeight = 0, goldMaxHeight = 32;
        int redstoneSize = 8, redstoneCount = 8, redstoneMinHeight = 0, redstoneMaxHeight = 16;
        int diamondSize = 8, diamondCount = 1, diamondMinHeight = 0, diamondMaxHeight = 16;
        int lapisSize = 7, lapisCount = 1, lapisCenterHeight = 16, lapisSpread = 16;

        public static Factory jsonToFactory(String json) {
            try {
                // Only a JsonParseException is caught here, so other failures propagate, whereas
                // the game's version falls back to the defaults on any exception. Gson returns
                // null for empty or null text, which also ends up with the defaults.
                Factory factory = new Gson().fromJson(json, Factory.class);
                return factory != null ? factory : new Factory();
            } catch (JsonParseException e) {
                return new Factory();
            }
        }

        public GeneratorSettings build() {
            return new GeneratorSettings(this);
        }
    }
}
