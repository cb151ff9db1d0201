// Stand-in for the game's nether level source: netherrack where three-dimensional octave noise
// (thinned towards the floor and the 128-block ceiling) is solid, a lava sea up to y 31, and
// bedrock in the lowest and highest five blocks, less likely further in; mushrooms scattered on it and,
// with map features on, the nether fortresses (FortressFeature).
package app.game.world.gen;

import __i.__s.__e.__me.__h.FortressFeature;
import app.game.world.chunk.ChunkProvider;
import client.game.init.Blocks;
import client.game.world.gen.BlockScatterGenerator;
import client.game.world.gen.OctaveNoise;
import game.core.entity.CreatureType;
import game.core.util.BlockPos;
import game.core.world.World;
import game.core.world.biome.Biome;
import game.core.world.chunk.Chunk;
import game.core.world.chunk.ChunkPrimer;

import java.util.List;
import java.util.Random;

public class NetherChunkGenerator implements ChunkProvider {
    private final World world;
    private final Random random;
    private final OctaveNoise noise;
    private final FortressFeature fortress = new FortressFeature();
    private final boolean mapFeaturesEnabled;

    public NetherChunkGenerator(World world, boolean mapFeaturesEnabled, long seed) {
        this.world = world;
        this.random = new Random(seed);
        this.noise = new OctaveNoise(random, 3);
        this.mapFeaturesEnabled = mapFeaturesEnabled;
        world.setSeaLevel(32);
    }

    @Override
    public Chunk provideChunk(int chunkX, int chunkZ) {
        random.setSeed((long) chunkX * 341873128712L + (long) chunkZ * 132897987541L);
        ChunkPrimer primer = new ChunkPrimer();
        double[] density = noise.generateNoise(null, chunkX * 16, 0, chunkZ * 16, 16, 128, 16, 0.08D, 0.16D, 0.08D);
        // The game's nether source also lays soul sand and gravel along the lava sea's shore and
        // carves nether caves; none of that happens here.
        for (int x = 0; x < 16; ++x) {
            for (int z = 0; z < 16; ++z) {
                for (int y = 0; y < 128; ++y) {
                    double edge = Math.min(y, 127 - y);
                    double value = density[(x * 16 + z) * 128 + y] / 3.0D + (edge < 16 ? (16 - edge) / 4.0D : 0.0D);
                    if (y < 5 && y <= random.nextInt(5) || y > 122 && y >= 127 - random.nextInt(5)) {
                        primer.setBlockState(x, y, z, Blocks.BEDROCK.getDefaultState());
                    } else if (value > 0.0D) {
                        primer.setBlockState(x, y, z, Blocks.NETHERRACK.getDefaultState());
                    } else if (y < 32) {
                        primer.setBlockState(x, y, z, Blocks.LAVA.getDefaultState());
                    }
                }
            }
        }
        if (mapFeaturesEnabled) {
            fortress.generate(this, world, chunkX, chunkZ, primer);
        }
        Chunk chunk = new Chunk(world, primer, chunkX, chunkZ);
        java.util.Arrays.fill(chunk.getBiomeArray(), (byte) Biome.NETHER.biomeId);
        return chunk;
    }

    /** Builds the fortresses' part in the chunk (map features on); sets lava springs; scatters brown and red mushrooms, each half the time, somewhere in the chunk's populated area. */
    @Override
    public void populate(ChunkProvider provider, int chunkX, int chunkZ) {
        // Unlike the game's nether source, this places no fire, glowstone or quartz ore, and it
        // leaves BlockFalling.fallInstantly unset while it runs.
        BlockPos origin = new BlockPos(chunkX * 16, 0, chunkZ * 16);
        random.setSeed(world.getSeed() ^ (long) chunkX * 341873128712L ^ (long) chunkZ * 132897987541L);
        if (mapFeaturesEnabled) {
            fortress.generateStructure(world, random, new client.game.world.ChunkPos(chunkX, chunkZ));
        }
        // Lava springs in the netherrack: eight that may be open on one side, then sixteen enclosed ones.
        for (int i = 0; i < 24; ++i) {
            new game.core.world.generation.feature.TreeTrunkRefiner(Blocks.FLOWING_LAVA, i >= 8).generate(world, random, origin.add(random.nextInt(16) + 8, random.nextInt(120) + 4, random.nextInt(16) + 8));
        }
        if (random.nextBoolean()) {
            new BlockScatterGenerator(Blocks.BROWN_MUSHROOM).generate(world, random, origin.add(random.nextInt(16) + 8, random.nextInt(128), random.nextInt(16) + 8));
        }
        if (random.nextBoolean()) {
            new BlockScatterGenerator(Blocks.RED_MUSHROOM).generate(world, random, origin.add(random.nextInt(16) + 8, random.nextInt(128), random.nextInt(16) + 8));
        }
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
        return "HellRandomLevelSource";
    }

    @Override
    public List<Biome.SpawnListEntry> getPossibleCreatures(CreatureType type, BlockPos pos) {
        // This always gives the biome's list; the game's nether source gives the fortress's
        // monster list for monsters inside a fortress.
        return world.getBiome(pos).getSpawnableList(type);
    }

    /**
     * This is empty here, while the game's nether source runs the fortress generator for the chunk
     * again.
     */
    @Override
    public void recreateStructures(Chunk chunk, int chunkX, int chunkZ) {
    }
}
