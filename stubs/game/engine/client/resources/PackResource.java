// Stand-in for the game's resource read from a pack: its name, the open stream, and the sections of its own metadata
// file (the resource's path with ".mcmeta" after it, in the same pack).
package game.engine.client.resources;

import com.google.gson.JsonParser;
import game.core.util.ResourceLocation;
import game.engine.client.resources.metadata.MetadataSection;
import game.engine.client.resources.metadata.MetadataSerializer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

public class PackResource implements ResourceContainer {
    private final ResourcePack pack;
    private final ResourceLocation location;
    private final InputStream stream;

    public PackResource(ResourcePack pack, ResourceLocation location) throws IOException {
        this.pack = pack;
        this.location = location;
        this.stream = pack.getInputStream(location);
    }

    @Override
    public ResourceLocation getLocation() {
        return location;
    }

    @Override
    public InputStream getInputStream() {
        return stream;
    }

    /** Whether its pack still holds it. */
    @Override
    public boolean exists() {
        return pack.resourceExists(location);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends MetadataSection> T getMetadata(String sectionName) {
        // The resource's namespace is not carried over to its metadata location, unlike the game,
        // which keeps the metadata file in the resource's own namespace.
        ResourceLocation metadata = new ResourceLocation(location.getResourcePath() + ".mcmeta");
        if (!pack.resourceExists(metadata)) {
            return null;
        }
        try (Reader reader = new InputStreamReader(pack.getInputStream(metadata), StandardCharsets.UTF_8)) {
            return (T) new MetadataSerializer().parseMetadataSection(sectionName, JsonParser.parseReader(reader).getAsJsonObject());
        } catch (IOException | RuntimeException e) {
            System.err.println("Invalid metadata " + metadata + " in " + pack.getPackName() + ": " + e);
            return null;
        }
    }

    @Override
    public String getName() {
        return pack.getPackName();
    }
}
