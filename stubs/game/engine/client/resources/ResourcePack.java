// Stand-in for the game's resource pack: its name and the sections of its pack.mcmeta.
package game.engine.client.resources;

import game.engine.client.resources.metadata.MetadataSerializer;

import java.io.IOException;

public interface ResourcePack {
    /** The named section of the pack's metadata, read by the serializer, or null. */
    Object getMetadata(MetadataSerializer serializer, String section) throws IOException;

    String getPackName();
}
