// Stand-in for the game's resource pack: resources by name, and the pack's name.
package game.engine.client.resources;

import game.core.util.ResourceLocation;

import java.io.IOException;
import java.io.InputStream;

public interface ResourcePack {
    InputStream getInputStream(ResourceLocation location) throws IOException;

    boolean resourceExists(ResourceLocation location);

    String getPackName();
}
