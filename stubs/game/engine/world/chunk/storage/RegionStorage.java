// Stand-in for the game's chunk file storage of one dimension's folder: each chunk in its own file,
// c.X.Z.dat (per 16-block section that holds a set block: its height, then its block storage's
// state numbers), read through the chunk file cache.
package game.engine.world.chunk.storage;

import client.game.world.ChunkPos;
import game.core.block.state.BlockState;
import game.core.util.BlockPos;
import game.core.world.World;
import game.core.world.chunk.Chunk;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Set;

public class RegionStorage implements ChunkStorage {
    private final File directory;

    public RegionStorage(File directory) {
        this.directory = directory;
    }

    /** The chunks that have a file in the folder. */
    public java.util.List<ChunkPos> getSavedChunks() {
        java.util.List<ChunkPos> saved = new java.util.ArrayList<>();
        File[] files = directory.listFiles((d, name) -> name.matches("c\\.-?\\d+\\.-?\\d+\\.dat"));
        for (File file : files == null ? new File[0] : files) {
            String[] parts = file.getName().split("\\.");
            saved.add(new ChunkPos(Integer.parseInt(parts[1]), Integer.parseInt(parts[2])));
        }
        return saved;
    }

    private File fileOf(int chunkX, int chunkZ) {
        return new File(directory, "c." + chunkX + "." + chunkZ + ".dat");
    }

    @Override
    public void saveChunk(World world, Chunk chunk) throws IOException {
        ChunkPos cp = new ChunkPos(chunk.xPosition, chunk.zPosition);
        Set<Integer> sections = world.getSetSections(chunk.xPosition, chunk.zPosition);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The chunk is written as raw counts, heights and state numbers in a file of its own, not
        // as NBT inside a region file like the game's loader; light and biomes are not kept.
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeInt(sections.size());
            for (int y : sections) {
                BlockStorage section = new BlockStorage(y << 4, true);
                for (int i = 0; i < 4096; i++) {
                    section.setState(i & 15, i >> 8, i >> 4 & 15, world.getBlockState(cp.blockAt(i & 15, section.getYLocation() + (i >> 8), i >> 4 & 15)));
                }
                out.writeByte(section.getYLocation());
                for (char id : section.getData()) {
                    out.writeChar(id);
                }
            }
        }
        directory.mkdirs();
        ChunkCache.write(fileOf(chunk.xPosition, chunk.zPosition), bytes.toByteArray());
    }

    /**
     * Loads the saved blocks of chunk (x, z) into the world; the world's chunk when it has a level
     * source (null for the plain flat ground, or when the chunk was never saved).
     */
    @Override
    public Chunk flushChunk(World world, int chunkX, int chunkZ) throws IOException {
        byte[] data = ChunkCache.read(fileOf(chunkX, chunkZ));
        if (data == null) {
            return null;
        }
        ChunkPos cp = new ChunkPos(chunkX, chunkZ);
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(data))) {
            for (int n = in.readInt(); n > 0; n--) {
                BlockStorage section = new BlockStorage(in.readUnsignedByte(), true);
                char[] ids = new char[4096];
                for (int i = 0; i < 4096; i++) {
                    ids[i] = in.readChar();
                }
                section.setData(ids);
                section.recalculateRefCounts();
                // On the plain flat ground everything above the ground is air already.
                if (section.isEmpty() && world.getChunkProvider() == null && section.getYLocation() >= world.groundLevel) {
                    continue;
                }
                for (int i = 0; i < 4096; i++) {
                    BlockPos pos = cp.blockAt(i & 15, section.getYLocation() + (i >> 8), i >> 4 & 15);
                    world.restoreBlock(pos, section.getState(i & 15, i >> 8, i >> 4 & 15));
                }
            }
        }
        return world.getChunkProvider() != null ? world.getChunk(chunkX, chunkZ) : null;
    }

    /** Saves what a chunk holds besides its blocks: nothing (entities and tile entities are not kept). */
    @Override
    public void loadChunk(World world, Chunk chunk) {
    }

    /** Each chunk is written when saved, so nothing waits to be written. */
    @Override
    public void flush() {
    }

    @Override
    public void close() {
        flush();
    }
}
