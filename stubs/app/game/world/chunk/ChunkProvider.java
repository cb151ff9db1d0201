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
    /** The chunk at chunk coordinates (getChunk is the client chunk cache's form: a provider implements one of them). */
    default Chunk provideChunk(int chunkX, int chunkZ) {
        return getChunk(chunkX, chunkZ);
    }

    default Chunk getChunk(int chunkX, int chunkZ) {
        return provideChunk(chunkX, chunkZ);
    }

    /** The chunk that holds a block position. */
    default Chunk provideChunk(BlockPos pos) {
        return provideChunk(pos.getX() >> 4, pos.getZ() >> 4);
    }

    /** Adds the chunk's features once it and its +x, +z neighbours are there. */
    void populate(ChunkProvider provider, int chunkX, int chunkZ);

    /** The structures' late parts in a chunk, and the chunks that wait to be unloaded: a provider that makes no structures
     *  and unloads nothing itself (the client's chunk cache) has none. */
    default boolean generateStructures(ChunkProvider provider, Chunk chunk, int chunkX, int chunkZ) {
        return false;
    }

    default boolean unloadQueuedChunks() {
        return false;
    }

    /** A line about the provider for the debug screen (getDebugString is the client chunk cache's form). */
    default String makeString() {
        return getDebugString();
    }

    default String getDebugString() {
        return makeString();
    }

    List<Biome.SpawnListEntry> getPossibleCreatures(CreatureType type, BlockPos pos);

    /** Where the nearest structure of that name is; none by default. */
    default BlockPos findNearestStructure(Level world, String structureName, BlockPos pos) {
        return null;
    }

    default BlockPos getNearestStructurePos(World world, String structureName, BlockPos pos) {
        return findNearestStructure(world, structureName, pos);
    }

    default void recreateStructures(Chunk chunk, int chunkX, int chunkZ) {
    }
}
