// Stand-in for the game's resource manager: the game's assets, read from the classpath (assets/).
package game.engine.client.resources;

import java.io.InputStream;

public class ResourceManager {
    /** The asset at the path under assets/, or null where there is none. */
    public InputStream open(String path) {
        return ResourceManager.class.getResourceAsStream("/assets/" + path);
    }
}
