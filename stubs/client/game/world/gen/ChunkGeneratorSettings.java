// Stand-in for the game's customised-world settings of the normal level source: noise scales,
// biome height weights, sea level, which caves, structures, lakes and dungeons it makes, and the
// ore veins (size, count, heights); read from the world's generator options as JSON, each value
// left out keeping its default.
package client.game.world.gen;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class ChunkGeneratorSettings {
    public float coordinateScale = 684.412F;
    public float heightScale = 684.412F;
    public float upperLimitScale = 512.0F;
    public float lowerLimitScale = 512.0F;
    public float depthNoiseScaleX = 200.0F;
    public float depthNoiseScaleZ = 200.0F;
    public float depthNoiseScaleExponent = 0.5F;
    public float mainNoiseScaleX = 80.0F;
    public float mainNoiseScaleY = 160.0F;
    public float mainNoiseScaleZ = 80.0F;
    public float baseSize = 8.5F;
    public float stretchY = 12.0F;
    public float biomeDepthWeight = 1.0F;
    public float biomeDepthOffset = 0.0F;
    public float biomeScaleWeight = 1.0F;
    public float biomeScaleOffset = 0.0F;
    public int seaLevel = 63;
    public boolean useCaves = true;
    public boolean useDungeons = true;
    public int dungeonChance = 8;
    public boolean useStrongholds = true;
    public boolean useVillages = true;
    public boolean useMineShafts = true;
    public boolean useTemples = true;
    public boolean useMonuments = true;
    public boolean useMansions = true;
    public boolean useRavines = true;
    public boolean useWaterLakes = true;
    public int waterLakeChance = 4;
    public boolean useLavaLakes = true;
    public int lavaLakeChance = 80;
    public boolean useLavaOceans = false;
    /**
     * The game's settings also hold biomeSize and riverSize; with no such fields here, Gson skips
     * those keys in the JSON.
     */
    public int fixedBiome = -1;
    public int dirtSize = 33, dirtCount = 10, dirtMinHeight = 0, dirtMaxHeight = 256;
    public int gravelSize = 33, gravelCount = 8, gravelMinHeight = 0, gravelMaxHeight = 256;
    public int graniteSize = 33, graniteCount = 10, graniteMinHeight = 0, graniteMaxHeight = 80;
    public int dioriteSize = 33, dioriteCount = 10, dioriteMinHeight = 0, dioriteMaxHeight = 80;
    public int andesiteSize = 33, andesiteCount = 10, andesiteMinHeight = 0, andesiteMaxHeight = 80;
    public int coalSize = 17, coalCount = 20, coalMinHeight = 0, coalMaxHeight = 128;
    public int ironSize = 9, ironCount = 20, ironMinHeight = 0, ironMaxHeight = 64;
    public int goldSize = 9, goldCount = 2, goldMinHeight = 0, goldMaxHeight = 32;
    public int redstoneSize = 8, redstoneCount = 8, redstoneMinHeight = 0, redstoneMaxHeight = 16;
    public int diamondSize = 8, diamondCount = 1, diamondMinHeight = 0, diamondMaxHeight = 16;
    public int lapisSize = 7, lapisCount = 1, lapisCenterHeight = 16, lapisSpread = 16;

    public static class Factory {
        private final ChunkGeneratorSettings settings;

        private Factory(ChunkGeneratorSettings settings) {
            this.settings = settings;
        }

        /** The settings of the JSON text; the defaults for an empty or unreadable one. */
        public static Factory jsonToFactory(String json) {
            ChunkGeneratorSettings settings = null;
            if (json != null && !json.isEmpty()) {
                try {
                    settings = new Gson().fromJson(json, ChunkGeneratorSettings.class);
                } catch (JsonParseException e) {
                    settings = null;
                }
            }
            return new Factory(settings != null ? settings : new ChunkGeneratorSettings());
        }

        public ChunkGeneratorSettings build() {
            // The game's build makes a new settings object each call; this returns the one
            // instance, so every caller shares and can change it.
            return settings;
        }
    }
}
