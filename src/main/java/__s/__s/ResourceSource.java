package __s.__s;

import java.io.InputStream;

/**
 * Where a shader pack's files are read from.
 */
public interface ResourceSource {
    /** The named file's stream, or null where there is none. */
    InputStream open(String name);

    boolean exists(String name);

    void close();

    String getName();
}
