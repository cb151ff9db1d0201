// Stand-in for the game's carver base (caves, ravines, structures): for a chunk being generated, it
// visits each chunk within range, seeded from the world's seed and that chunk, so that a tunnel or
// structure begun there can reach into this chunk's primer.
package game.core.world.gen;

import app.game.world.chunk.ChunkProvider;
import game.core.world.Level;
import game.core.world.World;
import game.core.world.chunk.ChunkPrimer;

import java.util.Random;

public abstract class MapGenBase {
    /** How many chunks around the generated one are visited. */
    protected int range = 8;
    protected int chunkRange = range;
    protected Random rand = new Random();
    protected Random rng = rand;
    protected Random random = rand;
    protected World world;
    /** The world under the name the fortress uses. */
    protected World level;

    public void generate(ChunkProvider provider, Level level, int chunkX, int chunkZ, ChunkPrimer primer) {
        World world = (World) level;
        this.world = world;
        this.level = world;
        rand.setSeed(world.getSeed());
        long a = rand.nextLong();
        long b = rand.nextLong();
        for (int x = chunkX - range; x <= chunkX + range; ++x) {
            for (int z = chunkZ - range; z <= chunkZ + range; ++z) {
                rand.setSeed((long) x * a ^ (long) z * b ^ world.getSeed());
                generate(world, x, z, chunkX, chunkZ, primer);
                generateInChunk(world, x, z, chunkX, chunkZ, primer);
            }
        }
    }

    /** What the chunk (sourceX, sourceZ) carves into the primer of chunk (chunkX, chunkZ). */
    protected void generate(World world, int sourceX, int sourceZ, int chunkX, int chunkZ, ChunkPrimer primer) {
    }

    /** The same hook under the name that the ravine carver overrides. */
    protected void generateInChunk(World world, int sourceX, int sourceZ, int chunkX, int chunkZ, ChunkPrimer primer) {
    }
}
