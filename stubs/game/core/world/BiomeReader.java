// Stand-in for the game's view of a world's biomes by position (the world is one).
package game.core.world;

import game.core.util.BlockPos;
import game.core.world.biome.Biome;

public interface BiomeReader {
    Biome getBiome(BlockPos pos);
}
