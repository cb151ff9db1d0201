// Stand-in for the game's debug world: every registered block state once, on a grid with a gap
// between states at y 70, over empty space.
package app.game.world.gen;

import app.game.world.chunk.ChunkProvider;
import game.core.block.Block;
import game.core.block.state.BlockState;
import game.core.entity.CreatureType;
import game.core.util.BlockPos;
import game.core.world.World;
import game.core.world.biome.Biome;
import game.core.world.chunk.Chunk;
import game.core.world.chunk.ChunkPrimer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DebugChunkProvider implements ChunkProvider {
    private final World world;
    private final List<BlockState> states = new ArrayList<>();
    private final int side;

    public DebugChunkProvider(World world) {
        this.world = world;
        Block.REGISTRY.getPalette().stream().filter(Objects::nonNull).forEach(states::add);
        this.side = (int) Math.ceil(Math.sqrt(states.size()));
    }

    /** The state at block x, z of the grid (every other block), or null. */
    private BlockState stateAt(int x, int z) {
        // The game's debug world puts states at odd x and z above 0 and indexes them by x times
        // width plus z, so its states land elsewhere than this stub's.
        if (x < 0 || z < 0 || x % 2 != 0 || z % 2 != 0 || x / 2 >= side) {
            return null;
        }
        int i = z / 2 * side + x / 2;
        return i < states.size() ? states.get(i) : null;
    }

    @Override
    public Chunk provideChunk(int chunkX, int chunkZ) {
        ChunkPrimer primer = new ChunkPrimer();
        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                BlockState state = stateAt(chunkX * 16 + x, chunkZ * 16 + z);
                if (state != null) {
                    // Only y 70 is filled here, whereas the game's debug world also lays a barrier
                    // floor at y 60.
                    primer.setBlockState(x, 70, z, state);
                }
            }
        }
        return new Chunk(world, primer, chunkX, chunkZ);
    }

    @Override
    public void populate(ChunkProvider provider, int chunkX, int chunkZ) {
    }

    @Override
    public boolean generateStructures(ChunkProvider provider, Chunk chunk, int chunkX, int chunkZ) {
        return false;
    }

    @Override
    public boolean unloadQueuedChunks() {
        return false;
    }

    @Override
    public String makeString() {
        return "DebugLevelSource";
    }

    @Override
    public List<Biome.SpawnListEntry> getPossibleCreatures(CreatureType type, BlockPos pos) {
        return world.getBiome(pos).getSpawnableList(type);
    }

    @Override
    public void recreateStructures(Chunk chunk, int chunkX, int chunkZ) {
    }
}
