/*
 * Serves named entries from a zip archive. The archive is opened lazily on the first open or
 * exists call, and the same handle is reused until close drops it.
 */
package __s.__s;

import __h.PathUtils;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipFileSource implements ResourceSource {

    protected File file;
    protected ZipFile zipFile;

    /**
     * The root argument is not stored.
     */
    public ZipFileSource(String root, File file) {
        this.file = file;
        this.zipFile = null;
    }
    
    public void close() {
        if (zipFile != null) {
            // Close errors are discarded, and the field is cleared so a later open or exists
            // reopens the archive.
            try { zipFile.close(); } catch (Exception e) {}
            zipFile = null;
        }
    }

    public InputStream open(String name) {
        try {
            if (zipFile == null) {
                zipFile = new ZipFile(file);
            }
            name = PathUtils.join(name, "/");
            ZipEntry entry = zipFile.getEntry(name);
            // Returns null both for a missing entry and for any exception while opening the
            // archive or entry.
            return entry == null ? null : zipFile.getInputStream(entry);
        } catch (Exception e) { return null; }
    }

    public boolean exists(String name) {
        try {
            if (zipFile == null) {
                zipFile = new ZipFile(file);
            }
            name = PathUtils.join(name, "/");
            ZipEntry entry = zipFile.getEntry(name);
            return entry != null;
        } catch (IOException e) { return false; }
    }
    
    public String getName() {
        return file.getName();
    }
}
