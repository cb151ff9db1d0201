// Stand-in for the game's resource manager: a resource is the file assets/<path> on the classpath.
package game.base.client;

import game.core.util.ResourceLocation;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class Resources {
    private static final Resources instance = new Resources();

    public static Resources getInstance() {
        return instance;
    }

    public Resources getResourceManager() {
        return this;
    }

    public Resource getResource(ResourceLocation location) throws IOException {
        // Looks only at assets/<path> on the classpath and drops the domain, where the game's
        // manager also searches resource packs.
        if (Resources.class.getResource("/assets/" + location.getResourcePath()) == null) {
            throw new FileNotFoundException(location.getResourcePath());
        }
        return new Resource(location);
    }

    public static class Resource {
        private final ResourceLocation location;

        Resource(ResourceLocation location) {
            this.location = location;
        }

        public InputStream getInputStream() {
            return Resources.class.getResourceAsStream("/assets/" + location.getResourcePath());
        }
    }
}
