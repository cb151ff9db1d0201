// Stand-in for the game's file-based resource pack base: a resource named "path" is the pack's
// entry "assets/minecraft/path"; subclasses open the entries; its metadata is its pack.mcmeta.
package game.engine.client.resources;

import game.core.util.ResourceLocation;

import com.google.gson.JsonParser;
import game.engine.client.resources.metadata.MetadataSerializer;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

public abstract class AbstractResourcePack implements ResourcePack {
    protected final File packFile;

    protected AbstractResourcePack(File packFile) {
        this.packFile = packFile;
    }

    private static String entry(ResourceLocation location) {
        // The location's namespace is ignored and the folder is always minecraft; the game's pack
        // looks each resource up under assets/<its namespace>/.
        return "assets/minecraft/" + location.getResourcePath();
    }

    @Override
    public InputStream getInputStream(ResourceLocation location) throws IOException {
        return openStream(entry(location));
    }

    @Override
    public boolean resourceExists(ResourceLocation location) {
        return hasResource(entry(location));
    }

    /** The named section of the pack's pack.mcmeta (at its root), or null where it has none. */
    @Override
    public Object getMetadata(MetadataSerializer serializer, String section) throws IOException {
        if (!hasResource("pack.mcmeta")) {
            return null;
        }
        try (Reader reader = new InputStreamReader(openStream("pack.mcmeta"), StandardCharsets.UTF_8)) {
            return serializer.parseMetadataSection(section, JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    protected abstract InputStream openStream(String path) throws IOException;

    public abstract boolean hasResource(String path);

    public abstract Set<String> getNamespaces();

    protected void warnNotLowercase(String namespace) {
        System.err.println("ResourcePack: ignored non-lowercase namespace: " + namespace + " in " + packFile);
    }

    @Override
    public String getPackName() {
        return packFile.getName();
    }
}
