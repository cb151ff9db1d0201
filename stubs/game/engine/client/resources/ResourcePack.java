// Stand-in for the game's resource pack: resources by name, and the pack's name.
package game.engine.client.resources;

import game.core.util.ResourceLocation;
import game.engine.client.resources.metadata.MetadataSerializer;

import java.io.IOException;
import java.io.InputStream;

public interface ResourcePack {
    InputStream getInputStream(ResourceLocation location) throws IOException;

    boolean resourceExists(ResourceLocation location);

    String getPackName();

    /** The named section of the pack's metadata, read by the serializer, or null where it has none. */
    default Object getMetadata(MetadataSerializer serializer, String section) throws IOException {
        return null;
    }
}
