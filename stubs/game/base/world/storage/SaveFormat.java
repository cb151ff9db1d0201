// Stand-in for the game's world saves: one folder per world under <game dir>/saves.
package game.base.world.storage;

import app.game.world.storage.WorldInfo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Comparator;
import java.util.stream.Stream;

public class SaveFormat {
    private final File savesDir;

    public SaveFormat(File savesDir) {
        this.savesDir = savesDir;
    }

    /** The saved world of that folder name; null when there is none. */
    public WorldInfo getWorldInfo(String folder) {
        return new File(savesDir, folder).isDirectory() ? new WorldInfo(folder) : null;
    }

    /** Nothing is cached: saves are read from their folders each time. */
    public void flushCache() {
    }

    public boolean deleteWorldDirectory(String folder) {
        File dir = new File(savesDir, folder);
        if (!dir.isDirectory()) {
            return false;
        }
        try (Stream<java.nio.file.Path> paths = Files.walk(dir.toPath())) {
            paths.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException e) {
            return false;
        }
        return !dir.exists();
    }
}
