// Stand-in for the game's chunk: the 16x256x16 blocks a level source made (held as its primer),
// the biome of each column, whether it was populated, and whether it is loaded.
package game.core.world.chunk;

import game.core.block.state.BlockState;
import game.core.world.Level;

public class Chunk {
    public final int xPosition;
    public final int zPosition;
    private final ChunkPrimer blocks;
    private final byte[] biomeArray = new byte[256];
    public boolean isTerrainPopulated;
    private long inhabitedTime;

    private final Level world;
    /** Whether the chunk is loaded (setActive) and not unloaded since. */
    private boolean active;

    public Chunk(Level world, ChunkPrimer primer, int x, int z) {
        this.world = world;
        this.blocks = primer;
        this.xPosition = x;
        this.zPosition = z;
    }

    public Chunk(Level world, int x, int z) {
        this(world, new ChunkPrimer(), x, z);
    }

    /** The block at x, z within the chunk (0-15) and height y; air outside 0-255. */
    public BlockState getBlockState(int x, int y, int z) {
        return y < 0 || y > 255 ? client.game.init.Blocks.AIR.getDefaultState() : blocks.getBlockState(x, y, z);
    }

    /** Whether the level source left the 16-block section at that height (0-15) all air. */
    public boolean isSectionEmpty(int section) {
        return blocks.isSectionEmpty(section);
    }

    public byte[] getBiomeArray() {
        return biomeArray;
    }

    /** The stand-in's world works its light out from the blocks, so there is no map to make. */
    public void generateSkylightMap() {
    }

    /** Each tick: the stand-in's world works its light out from the blocks and makes tile entities as blocks are set, so a
     *  chunk has nothing to catch up on. */
    public void tick(boolean late) {
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void onUnload() {
        this.active = false;
    }

    public long getInhabitedTime() {
        return inhabitedTime;
    }

    public void setInhabitedTime(long time) {
        this.inhabitedTime = time;
    }
}
