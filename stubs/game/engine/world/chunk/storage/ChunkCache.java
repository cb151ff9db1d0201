// Stand-in for the game's cache of open chunk files: the bytes of each chunk file read or written
// this session, by file, until cleared.
package game.engine.world.chunk.storage;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class ChunkCache {
    /**
     * This grows without limit, while the game's cache drops all its open region files on reaching
     * 256.
     */
    private static final Map<File, byte[]> FILES = new HashMap<>();

    /** The file's bytes, read once; null when there is no such file. */
    public static synchronized byte[] read(File file) throws IOException {
        byte[] data = FILES.get(file);
        if (data == null && file.isFile()) {
            data = Files.readAllBytes(file.toPath());
            FILES.put(file, data);
        }
        return data;
    }

    public static synchronized void write(File file, byte[] data) throws IOException {
        Files.write(file.toPath(), data);
        FILES.put(file, data);
    }

    public static synchronized void clear() {
        FILES.clear();
    }
}
