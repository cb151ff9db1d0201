// Stand-in for the game's chunk provider (a level source): makes a chunk's terrain, populates it,
// and answers what may spawn and where the structures it made are.
package app.game.world.chunk;

import game.core.entity.CreatureType;
import game.core.util.BlockPos;
import game.core.world.Level;
import game.core.world.World;
import game.core.world.biome.Biome;
import game.core.world.chunk.Chunk;

import java.util.List;

public interface ChunkProvider {
    Chunk provideChunk(int chunkX, int chunkZ);

    /** Adds the chunk's features once it and its +x, +z neighbours are there. */
    void populate(ChunkProvider provider, int chunkX, int chunkZ);

    boolean generateStructures(ChunkProvider provider, Chunk chunk, int chunkX, int chunkZ);

    boolean unloadQueuedChunks();

    String makeString();

    List<Biome.SpawnListEntry> getPossibleCreatures(CreatureType type, BlockPos pos);

    /** Where the nearest structure of that name is; none by default. */
    default BlockPos findNearestStructure(Level world, String structureName, BlockPos pos) {
        return null;
    }

    default BlockPos getNearestStructurePos(World world, String structureName, BlockPos pos) {
        return findNearestStructure(world, structureName, pos);
    }

    void recreateStructures(Chunk chunk, int chunkX, int chunkZ);
}
