// Stand-in for the game's save folder: each saved data's file in its data folder (NAME.dat).
package __i.__s.__e.__t;

import java.io.File;

public class StorageDirectory {
    private final File dataDir;

    public StorageDirectory(File dataDir) {
        this.dataDir = dataDir;
    }

    public File getDataFile(String name) {
        dataDir.mkdirs();
        return new File(dataDir, name + ".dat");
    }
}
